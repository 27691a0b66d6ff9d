/*
 * Binds a gift screen and an index into one listener, so several check boxes can share the class
 * and be told apart by their index.
 */
package garvidor.companyapp.training.Base_Partion;

import android.widget.CompoundButton;

import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;

/**
 * Hands a check change to the screen: index 1 is the train option of the gift screen.
 */
public class ForeignCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final Act_Gift_Add activity;
    private final int index;

    public ForeignCheckListener(Act_Gift_Add activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any index other than 1 is ignored.
        if (index == 1)
            Act_Gift_Add.handleTrainCheckChanged(activity, buttonView, isChecked);
    }
}
