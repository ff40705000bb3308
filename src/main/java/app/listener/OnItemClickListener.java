/*
 * Callback that receives the position and view of a clicked item.
 */
package app.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View v);

}
