/*
 * Fills the shop screen's product buttons from the product catalog and leaves what a tap does to
 * subclasses. onCreate loads the product list. onCreateView inflates the google_shop layout and
 * walks at most the first four products. Each product fills the button whose id is built from its
 * one-based position, then the button and the product id are passed to bindButton. The price shown
 * is the saved price when one is stored, otherwise the product's own price.
 */
package com.garbevik.shop.defaultimpl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbevik.resources.R;
import com.garbevik.shop.products.Product;
import com.garbevik.shop.products.ProductCatalog;

import java.util.List;

/**
 * Fills the product buttons inapp1_button to inapp4_button; subclasses decide what a button does.
 */
public abstract class AbstractShopFragment extends Fragment {
    /**
     * Set in onAttach, so it is null until the fragment is attached; the code below calls
     * getActivity() instead of reading this field.
     */
    public Activity activity;
    private ProductCatalog productCatalog;
    private View rootView;
    private List<Product> products;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Products are loaded here so they are ready before onCreateView calls showProducts.
        productCatalog = ProductCatalog.getInstance(getActivity());
        // Kept for the fragment's lifetime; showProduct reads this field by position.
        products = productCatalog.getProducts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.google_shop, container, false);
        showProducts(products);
        return rootView;
    }

    private void showProducts(List<Product> products) {
        // One-based and capped at 4 to match the button ids inapp1_button through inapp4_button.
        // Products beyond the fourth are never shown.
        for (int i = 1; i <= Math.min(products.size(), 4); i++) {
            showProduct(i);
        }
    }

    private void showProduct(int i) {
        // Position 2 gives "inapp2_button".
        String buttonId = "inapp" + i + "_button";
        // The layout must define each of these ids, and each button must contain button_item,
        // button_price and button_text.
        int productResId = getResources().getIdentifier(buttonId, "id", getActivity().getPackageName());
        View button = rootView.findViewById(productResId);
        // Only buttons that receive a product are made visible here; the others keep the
        // visibility the layout gives them.
        button.setVisibility(View.VISIBLE);
        TextView coinTextView = (TextView) button.findViewById(R.id.button_item);
        TextView priceTextView = (TextView) button.findViewById(R.id.button_price);
        TextView textTextView = (TextView) button.findViewById(R.id.button_text);
        // Back to a zero-based index, so button 1 shows products.get(0).
        Product product = products.get(i-1);
        String productId = product.getId();
        // A product with 500 coins shows "500" followed by a space and the coins_text string.
        coinTextView.setText(product.getCoins() + " " + getActivity().getString(R.string.coins_text));
        // Saved prices are keyed by product id with "amazon" appended.
        String price = ProductCatalog.getInstance(getActivity()).getSavedPrice(productId + "amazon");
        // An empty saved price falls back to the price stored on the product.
        if ("".equals(price)) {
            priceTextView.setText(product.getPrice());
        } else {
            priceTextView.setText(price);
        }
        textTextView.setText(products.get(i-1).getTitle());
        // Called last, once every text on the button is set.
        bindButton(button, productId);
    }

    protected abstract void bindButton(View button, String productId);
}
