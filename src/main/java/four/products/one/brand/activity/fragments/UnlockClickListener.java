/*
 * Handles the unlock button of a locked category row. With too few coins it opens the full shop.
 * Otherwise it marks the category selected, debits the price, flips the captured row widgets to
 * the playable state in place, and calls the adapter's shop listener.
 */
package four.products.one.brand.activity.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannolix.wtw.base.category.Category;

import four.products.one.brand.R;

class UnlockClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final Category category;
    final ImageView playButton;
    final TextView levelLabel;
    final View unlockButton;
    final TextView priceText;
    final View coinsImage;
    final CategoryAdapter.PlayClickListener playListener;
    final View row;

    UnlockClickListener(CategoryAdapter adapter, Category category, ImageView playButton, TextView levelLabel, View unlockButton, TextView priceText, View coinsImage, CategoryAdapter.PlayClickListener playListener, View row) {
        this.adapter = adapter;
        this.category = category;
        this.playButton = playButton;
        this.levelLabel = levelLabel;
        this.unlockButton = unlockButton;
        this.priceText = priceText;
        this.coinsImage = coinsImage;
        this.playListener = playListener;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        adapter.soundPlayer.play(R.raw.pop);

        final int price = category.getPrice();

        int coinsCount = adapter.coinStore.getCount();
        // A balance equal to the price is enough: a price of 50 with 50 coins unlocks the category
        // and leaves 0, while a price of 51 opens the shop.
        if (price > coinsCount) {
            adapter.shopHelper.openFullShop(adapter.activity, adapter.coinStore);
        } else {
            // Here the selection is stored on the UI thread before the coins are taken, unlike the
            // free-category path in getView, which uses a new thread.
            adapter.groupService.selectGroup(category.getId());
            adapter.coinStore.subtractCount(price);

            playButton.setVisibility(View.VISIBLE);
            levelLabel.setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            coinsImage.setVisibility(View.GONE);

            // The play listener built in getView is reused, so the row and button open the game
            // just as a freshly bound playable row would.
            playButton.setOnClickListener(playListener);
            row.setOnClickListener(playListener);

            adapter.shopListener.onComplete();
        }
    }
}
