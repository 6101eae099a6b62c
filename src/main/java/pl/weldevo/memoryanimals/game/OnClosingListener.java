package pl.weldevo.memoryanimals.game;

// obiekt chcacy wiedziec, ze trzeba teraz zakrencic karty
public interface OnClosingListener {
	void onClose();
}
