/*
 * Spinner adapter with one row per icon, inflated from rf_connector_adapter_spinner. Each row
 * pairs the icon at a position with the label at the same position.
 */
package app.radio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dalrerix.electronic.communication.radio.frequency.rf.connector.R;

public class PortSpinnerAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<Integer> icons = new ArrayList<>();
    public String[] labels;

    public PortSpinnerAdapter(Context context, ArrayList<Integer> icons, String[] labels) {
        this.icons = icons;
        this.labels = labels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from icons alone, so labels must have at least as many entries as icons
        // or getView throws ArrayIndexOutOfBoundsException.
        return this.icons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must work from the position rather than from
        // getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view argument is not reused.
        View row = this.inflater.inflate(R.layout.rf_connector_adapter_spinner, null);
        TextView textView = row.findViewById(R.id.tv_Port);
        ((ImageView) row.findViewById(R.id.img_Port)).setImageResource(this.icons.get(position));
        textView.setText(this.labels[position]);
        return row;
    }
}
