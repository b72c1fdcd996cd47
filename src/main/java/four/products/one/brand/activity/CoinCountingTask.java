package four.products.one.brand.activity;

import com.veldazo.mobile.tools.utils.ThreadUtils;

// Counts the shown coins up from reward to 2 * reward, one step every 45 ms.
class CoinCountingTask implements Runnable {
    final ResultActivity activity;
    final int reward;

    CoinCountingTask(ResultActivity activity, int reward) {
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void run() {
        int counter = reward;
        // The loop runs reward + 1 times: reward 5 shows +5, +6 … +10, about 270 ms in all.
        for (int i = counter; i < 2 * reward + 1; i++) {
            // This sleeps, so the task must run off the UI thread.
            ThreadUtils.sleepQuietly(45L);
            // Updates stop being posted once the activity is finishing.
            if (!activity.isFinishing())
                activity.runOnUiThread(new CoinCountUpdateTask(this, counter));
            counter++;
        }
    }
}
