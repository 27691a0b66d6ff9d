/*
 * Feeds Obj_Data items to a spinner and shows each item's title, both in the closed spinner and in
 * its dropdown.
 */
package garvidor.companyapp.training.Base_Partion.Gift.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * A spinner of trains or courses, by title.
 */
public class SpinnerAdapterTrain extends ArrayAdapter<Obj_Data> {

    public SpinnerAdapterTrain(Context context, List<Obj_Data> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because simple_spinner_dropdown_item is a bare TextView layout. setText
        // then replaces the toString text that ArrayAdapter put there with the title.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The dropdown reuses getView, so its rows use the same item layout and also show the
        // title.
        return getView(position, convertView, parent);
    }
}
