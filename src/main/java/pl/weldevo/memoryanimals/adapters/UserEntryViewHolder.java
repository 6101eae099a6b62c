/*
 * Holder for the three text views of one user entry row.
 */
package pl.weldevo.memoryanimals.adapters;

import android.widget.TextView;

class UserEntryViewHolder {
    public TextView name, points, place;
}
