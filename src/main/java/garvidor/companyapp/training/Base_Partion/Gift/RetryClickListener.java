/*
 * Sends a retry icon's click to Act_Gift_Add's static reload for the list that icon stands for,
 * and passes the clicked view along.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.view.View;

/**
 * The retry icons of the gift screen: index 0 reloads the trains, 1 the courses.
 */
public class RetryClickListener implements View.OnClickListener {
    private final Act_Gift_Add activity;
    private final int index;

    public RetryClickListener(Act_Gift_Add activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 0 reloads the courses, so 2 or -1 act like 1.
        if (index == 0)
            Act_Gift_Add.retryLoadTrains(activity, view);
        else
            Act_Gift_Add.retryLoadCourses(activity, view);
    }
}
