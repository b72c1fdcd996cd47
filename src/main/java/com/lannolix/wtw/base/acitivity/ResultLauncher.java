/*
 * Shows a puzzle result by opening ResultActivity, named by class in the app package's activity
 * subpackage. The puzzle's index, key and category and the correctness flag travel as extras. It
 * keeps its own typed activity reference, exposed to subclasses through getActivity.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.ComponentName;
import android.content.Intent;

import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.puzzle.Puzzle;

public class ResultLauncher extends ResultSubmitter {
	private AbstractPuzzleActivity activity;
	
	public ResultLauncher(AbstractPuzzleActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	@Override
	public void showResult(Puzzle p, boolean correct) {
		String packageName = activity.getPackageName();
		Intent intent = new Intent();
		intent.putExtra("puzzleId", p.getIndex());
		intent.putExtra("image_name", p.getKey());
		intent.putExtra("repo_name", p.getCategory());
		intent.putExtra("correct", correct);
		intent.setComponent(new ComponentName(
				packageName,
				packageName + ".activity.ResultActivity"));
		// Started for a result under request code 1234, which comes back to the activity's
		// onActivityResult.
		activity.startActivityForResult(intent, 1234);
		activity.overridePendingTransition(
				ResourceIds.AnimIds.enter_anim_slide_left,
				ResourceIds.AnimIds.exit_anim_slide_left);
	}

	protected AbstractPuzzleActivity getActivity() {
		return activity;
	}
}
