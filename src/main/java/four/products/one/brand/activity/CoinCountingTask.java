package four.products.one.brand.activity;

import com.veldazo.mobile.tools.utils.ThreadUtils;

// Counts the shown coins up from index to 2 * index, one step every 45 ms.
class CoinCountingTask implements Runnable {
    final ResultActivity activity;
    final int index;

    CoinCountingTask(ResultActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        int counter = index;
        // The loop runs index + 1 times: index 5 shows +5, +6 … +10, about 270 ms in all.
        for (int i = counter; i < 2 * index + 1; i++) {
            // This sleeps, so the task must run off the UI thread.
            ThreadUtils.sleepQuietly(45L);
            // Updates stop being posted once the activity is finishing.
            if (!activity.isFinishing())
                activity.runOnUiThread(new CoinCountUpdateTask(this, counter));
            counter++;
        }
    }
}
