/*
 * Drives a stopwatch shown in a TextView: a Runnable reposts itself on the given Handler, measures
 * uptime elapsed since startTime, stores it in date and renders it. startTime is moved back by the
 * time already held in date on each start, so pausing and resuming continues from the shown value.
 * setView must have supplied a handler and view before any start, since both the runnable and
 * setCurrentTime use them.
 */
package pl.weldevo.memoryanimals.game;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimerViewController {

    private Handler handler;

    private TextView tvTimer;

    private long startTime = 0L;

    private Date date;

    private SimpleDateFormat dateFormat;

    private boolean running = false;

    private Runnable updateTimeTask = new Runnable() {

        @Override
        public void run() {
            long millis = SystemClock.uptimeMillis() - startTime;

            date.setTime(millis);
            setCurrentTime();
            // The held time is bumped by 1 ms before scheduling, so the next tick is posted 1 ms
            // after the elapsed value just shown, and getTime can read one more than the displayed
            // value.
            date.setTime(date.getTime() + 1);

            // postAtTime works on the uptime clock, the same base as startTime, so startTime plus
            // elapsed time is an absolute uptime moment.
            handler.postAtTime(this, startTime + date.getTime());
        }

    };

    public TimerViewController(Handler handler, TextView tvTimer) {

        this.date = new Date(0);
        this.dateFormat = new SimpleDateFormat("mm:ss.SSS");

        // GMT keeps the local zone offset out, so elapsed milliseconds format as a plain duration,
        // e.g. 75500 becomes "01:15.500".
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        this.setView(handler, tvTimer);

        // The constructor only records the start moment; running stays false until startTimer is
        // called.
        startTime = SystemClock.uptimeMillis();
    }

    public void setView(Handler handler, TextView tvTimer) {
        this.handler = handler;
        this.tvTimer = tvTimer;
        this.setCurrentTime();
    }

    public boolean isRunning() {
        return running;
    }

    public long getTime() {
        return this.date.getTime();
    }

    public void setTime(long time) {
        this.date.setTime(time);
        this.setCurrentTime();
    }

    public void restartTimer() {
        this.setTime(0);
        this.startTimer();
    }

    private void setCurrentTime() {
        String time = dateFormat.format(this.date);
        // Dropping the last two characters leaves tenths of a second, e.g. "01:15.500" is shown as
        // "01:15.5".
        tvTimer.setText(time.subSequence(0, time.length() - 2));
    }

    public void startTimer() {
        // With 5000 ms already held, startTime becomes now minus 5000, so the next tick shows 5 s
        // and up.
        startTime = SystemClock.uptimeMillis() - this.date.getTime();
        running = true;
        // Removing pending callbacks first keeps a repeated start from running two tick chains;
        // the first tick comes 100 ms later.
        handler.removeCallbacks(updateTimeTask);
        handler.postDelayed(updateTimeTask, 100);
    }

    public void pauseTimer() {
        running = false;
        handler.removeCallbacks(updateTimeTask);
    }

    public void stopTimer() {
        this.setTime(0);
        running = false;
        handler.removeCallbacks(updateTimeTask);
    }

}
