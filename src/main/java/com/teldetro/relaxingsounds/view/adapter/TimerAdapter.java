/*
 * Lists timer choices as text rows and reports taps by position to a TimerClickListener. The
 * constructor builds the labels once, and binding only displays them.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.helper.Utils;

import java.util.ArrayList;
import java.util.List;

public class TimerAdapter extends RecyclerView.Adapter<TimerAdapter.ViewHolder> {

    private TimerClickListener listener;
    /**
     * Holds 18 labels: "1" to "10" at indices 0 to 9, "15", "30" and "45" at 10 to 12, then 1, 2,
     * 4, 8 and 12 with the hour suffix at 13 to 17.
     */
    public List<String> times;

    public TimerAdapter(TimerClickListener listener) {
        this.listener   = listener;
        times           = new ArrayList<>();

        for(int i = 1; i < 11; i++)
        {
            times.add(String.valueOf(i));
        }

        String hText = Utils.getStaticString("MIX_SCREEN_TIMER_HOUR");
        // An empty localized suffix falls back to "h", so index 13 reads "1h".
        if(hText.equals(""))
            hText = "h";

        times.add("15");
        times.add("30");
        times.add("45");
        times.add("1" + hText);
        times.add("2" + hText);
        times.add("4" + hText);
        times.add("8" + hText);
        times.add("12" + hText);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textView.setText(String.valueOf(times.get(position)));
        // Each bind resets the row's background to none.
        holder.itemView.setBackground(null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped, not captured at bind time. The
                // listener receives an index into times rather than the label, so callers must map
                // it using the same order.
                listener.onTimeClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.time);
        }
    }

    public interface TimerClickListener {
        void onTimeClicked(int position);
    }
}
