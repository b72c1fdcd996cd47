/*
 * Builds one list row per category, showing the progress label, icon and name. Each row is
 * switched between a playable state and a locked state that shows a coin price. The state comes
 * from the group service's selection, and free categories are selected on first display by a
 * background UnlockRunnable. The adapter holds package-visible collaborators (activity, group
 * service, coin counter, shop manager, sound player, shop listener) that its listeners reach into
 * directly. UnlockClickListener spends coins and flips the row in place, while PlayClickListener
 * and LevelCompleteListener handle taps on open and finished categories.
 */
package four.products.one.brand.activity.fragments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.group.GroupService;
import com.veldazo.mobile.tools.group.GroupServiceProvider;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.category.Category;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.defaultimpl.ShopManager;
import com.garbevik.shop.promotion.ProductProvider;

import four.products.one.brand.R;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter {

    /**
     * This is the backing list read by getCount, getItem and getView; the same list is also handed
     * to the superclass.
     */
    private final List<Category> categories;

    Activity activity;

    GroupService groupService;
    /**
     * Holds the coin balance that UnlockClickListener reads and debits.
     */
    Counter coinStore;

    ShopManager shopHelper;

    SoundPlayer soundPlayer;

    /**
     * UnlockClickListener calls this after a successful purchase.
     */
    CompletionListener shopListener;

    /**
     * Returns the same list element that getCategory returns.
     */
    public Object getItem(int position) {
        return getCategory(position);
    }

    @SuppressWarnings("unchecked")
    public CategoryAdapter(Activity activity, CompletionListener shopListener, List<Category> categories, int textViewResourceId) {
        // One resource id is passed as both layout and text view id, but getView below never calls
        // the superclass, so rows come from category_row instead.
        super(activity, textViewResourceId, textViewResourceId, categories);

        this.activity = activity;
        this.shopListener = shopListener;
        this.categories = categories;

        groupService = GroupServiceProvider.getInstance(activity);
        coinStore = CounterRegistry.getCounter(activity, CounterType.COINS);

        shopHelper = ShopManager.getInstance(activity, ProductProvider.getProducts(getContext()));
        soundPlayer = StoreProvider.getInstance(getContext());
    }

    public int getCount() {
        return categories.size();
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than category identity.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused when given. Both branches below reset the widget visibility and
        // the row's click listener, so state from the previous category does not carry over.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.category_row, null);
        }
        Category category = categories.get(position);
        int catId = category.getId();

        boolean completed = false;
        final TextView levelLabel = (TextView) v.findViewById(R.id.level);
        final TextView priceText = (TextView) v.findViewById(R.id.price);
        final View coinsImage = v.findViewById(R.id.coins_icon);
        final View priceLayout = v.findViewById(R.id.price_layout);
        final View unlockButton = v.findViewById(R.id.unlock);

        final ImageView playButton = (ImageView) v.findViewById(R.id.category_play);
        // Both the play button and the row carry the repo name as their tag, because
        // PlayClickListener reads the tag of whichever view was tapped to choose what to open.
        playButton.setTag(String.valueOf(category.getRepoName()));
        v.setTag(String.valueOf(category.getRepoName()));

        String alphabet = AlphabetProvider.getAlphabet(activity);
        int total = category.countPuzzles(activity,alphabet);
        // The last finished level plus one is the next puzzle. For example, 7 finished of 10 shows
        // 8/10, while 10 finished of 10 counts as completed and shows 10/10 rather than 11/10.
        int nextPuzzleNumber = ProgressStoreFactory.getStore(category.getRepoName(), alphabet, activity).getLastFinishedLevel()+1;
        if((nextPuzzleNumber-1 )== total) {
            levelLabel.setText(total + "/" + total);
            completed = true;
        } else {
            levelLabel.setText(nextPuzzleNumber + "/" + total);
        }

        bindIcon(v, category);
        bindCategoryName(v, category);

        final PlayClickListener playListener = new PlayClickListener(playButton);
        boolean selected;

        // free categories are unlocked on first display
        if (category.getPrice() == 0 && !groupService.isGroupSelected(catId)) {
            selected = true;
            new Thread(new UnlockRunnable(this, catId)).start();
        } else {
            selected = groupService.isGroupSelected(catId);
        }

        if (selected) {
            levelLabel.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.btn_play);

            unlockButton.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            coinsImage.setVisibility(View.GONE);

            // A finished category gets the completion image and LevelCompleteListener on its
            // button, and the row itself stops reacting to taps.
            if(completed){
                playButton.setImageResource(R.drawable.level_complete);
                LevelCompleteListener levelCompleteListener = new LevelCompleteListener(this);
                playButton.setOnClickListener(levelCompleteListener);
                v.setOnClickListener(null);
            } else {
                playButton.setImageResource(R.drawable.btn_play);
                playButton.setOnClickListener(playListener);
                v.setOnClickListener(playListener);
            }

        } else {
            // For a locked category, progress and play are hidden and the price and unlock button
            // are shown. The row's tap is cleared so that only the unlock button acts.
            levelLabel.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            v.setOnClickListener(null);

            unlockButton.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            coinsImage.setVisibility(View.VISIBLE);

            priceText.setText(String.valueOf(category.getPrice()));

            // The listener receives every widget it must flip, so after payment it can turn this
            // row playable in place, reusing the play listener built above.
            unlockButton.setOnClickListener(new UnlockClickListener(this, category, playButton, levelLabel, unlockButton, priceText, coinsImage, playListener, v));
        }

        return v;
    }

    private void bindCategoryName(View v, Category category) {
        final TextView name = (TextView) v.findViewById(R.id.category_name);
        name.setText(category.getName());
    }

    /**
     * Resolves the icon name as a drawable resource; when the name is null, the image view is left
     * unchanged.
     */
    private void bindIcon(View v, Category category) {
        final ImageView icon = (ImageView) v.findViewById(R.id.category_icon);
        final String iconName = category.getIcon();

        if (iconName != null) {
            final int resourceId = ResourceUtils.getResourceId(iconName, "drawable", activity);
            icon.setImageResource(resourceId);
        }
    }

    /**
     * Opens the game screen for the repo named in the tapped view's tag. One instance serves both
     * the play button and the whole row.
     */
    class PlayClickListener implements View.OnClickListener {

        private final ImageView playButton;

        public PlayClickListener(ImageView playButton) {
            this.playButton = playButton;
        }

        @Override
        public void onClick(View view) {

            // The pressed image goes on the stored play button even when the tap came from the
            // row.
            playButton.setImageResource(R.drawable.btn_play_pressed);
            soundPlayer.play(R.raw.pop);

            String repoName = (String) view.getTag();
            final Intent intent = new Intent();
            // The target is addressed by a class-name string under the app's package, so a
            // GameActivity class must exist in its activity subpackage.
            intent.setComponent(new ComponentName(activity.getPackageName(),
                    activity.getPackageName() + ".activity.GameActivity"));
            intent.putExtra("repo_name", repoName);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_anim_slide_left, R.anim.exit_anim_slide_left);
        }
    }
}
