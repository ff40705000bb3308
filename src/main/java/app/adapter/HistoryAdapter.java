/*
 * Shows history AgeRecord items in a RecyclerView using the item_history row layout, with the name
 * parsed from HTML and the birth date as plain text. Clicks on a row container or its delete
 * button reach a single OnItemClickListener with the adapter position and the clicked view, and
 * the listener tells the two apart by the view. The listener is captured when each holder is
 * built, so setListener has to come first.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnItemClickListener;
import app.model.AgeRecord;

import com.talrozo.agecalculator.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Holds the caller's own list instance, so edits the caller makes appear only after the
     * adapter is notified.
     */
    private ArrayList<AgeRecord> items;
    private OnItemClickListener listener;

    public HistoryAdapter(Context context, ArrayList<AgeRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        AgeRecord ageRecord = items.get(position);

        String personName = ageRecord.getPersonName();
        String birthDate = ageRecord.getBirthDate();

        // The name is parsed as HTML, so markup in it is rendered. The birth date is set as plain
        // text in dateView.
        holder.nameView.setText(Html.fromHtml(personName));
        holder.dateView.setText(birthDate);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        // Passes the listener as it is right now; holders created earlier keep whatever listener
        // they were given.
        return new HistoryViewHolder(v, viewType, listener);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView userPhotoView;
        private TextView nameView;
        private TextView dateView;
        private RelativeLayout container;
        private ImageButton deleteButton;

        private OnItemClickListener listener;

        public HistoryViewHolder(View v, int viewType, OnItemClickListener listener) {
            super(v);
            this.listener = listener;
            userPhotoView = v.findViewById(R.id.user_photo);
            nameView = v.findViewById(R.id.person_name);
            dateView = v.findViewById(R.id.date_of_birth);
            deleteButton = v.findViewById(R.id.btn_delete);
            container = v.findViewById(R.id.lyt_history);

            // Both views report clicks through the same onClick below.
            container.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) if the item is mid-removal or
                // a layout is pending, and it is forwarded as is.
                this.listener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
