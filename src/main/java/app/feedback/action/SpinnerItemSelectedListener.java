/*
 * Copies the spinner position into FeedBackDialog.feedbackType on each selection; positions 0 to 2
 * follow the label order set in initSpinner.
 */
package app.feedback.action;

import android.view.View;
import android.widget.AdapterView;

import org.jetbrains.annotations.Nullable;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	public final FeedBackDialog fragment;

	@Override
	public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
		FeedBackDialog.setFeedbackType(this.fragment, position);
	}

	/**
	 * Keeps the previous type when nothing is selected.
	 */
	@Override
	public void onNothingSelected(@Nullable AdapterView<?> parent) {
	}

	public SpinnerItemSelectedListener(FeedBackDialog fragment) {
		this.fragment = fragment;
	}
}
