package four.products.one.brand.activity.fragments;

import android.view.View;

/**
 * Top belt whose shop frame does not open the shop.
 */
public class ShopTopBeltFragment extends TopBeltFragment {

    @Override
    protected void bindShopFrame(View frame) {
        // the shop frame gets no click listener here
    }
}
