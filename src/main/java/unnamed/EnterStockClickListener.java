/*
 * Handles two clicks on the stock entry screen. Kind 0 starts QRCodeScanActivity for a result with
 * request code 104, so the scan comes back to the fragment's onActivityResult under that code.
 * Kind 1 first calls the goods adapter's validateItems and continues only if the result is
 * non-empty. It then checks four input fields in turn and shows a short toast for the first empty
 * one. Only when all four are filled does it ask the stock view model to search by the goods
 * number text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;
import app.stock.handlers.StockItemAdapter;
import app.achieve.viewmodels.StockViewModel;

import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

// Kind 0 starts the code scanner, kind 1 checks the required fields and then searches by goods number.
public final class EnterStockClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public EnterStockClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays true unless one of the field checks below fails; it gates the search.
        boolean valid = true;
        switch (this.kind) {
            case 0:
                Intent scanIntent = new Intent(((EnterStockFragment) this.fragment).getContext(), QRCodeScanActivity.class);
                // The extra type 1 is set on the intent before it is started; request code 104
                // identifies this launch when the result returns to the fragment.
                scanIntent.putExtra("type", 1);
                ((EnterStockFragment) this.fragment).startActivityForResult(scanIntent, 104);
                return;
            case 1:
                StockItemAdapter adapter = ((EnterStockFragment) this.fragment).getGoodsAdapter();
                Context context = ((EnterStockFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The rest of this case runs only when validateItems returns a non-empty
                // collection; an empty result ends the click with no toast and no search.
                if (!adapter.validateItems(context).isEmpty()) {
                    EnterStockFragment stockFragment = (EnterStockFragment) this.fragment;
                    AppCompatEditText goodsNumber = (AppCompatEditText) stockFragment.findCachedViewById(ViewIds.et_goods_number);
                    Intrinsics.checkNotNullExpressionValue(goodsNumber, "et_goods_number");
                    // Fields are checked in a fixed order: goods number, then category, then
                    // brand, then purchase price. Only the first empty one shows a toast, because
                    // each later check sits in the else branch of the one before it.
                    CharSequence goodsNumberText = goodsNumber.getText();
                    // Null text and zero-length text both count as empty; text made only of spaces
                    // passes.
                    if (goodsNumberText == null || goodsNumberText.length() == 0) {
                        Toast.makeText(stockFragment.getContext(), "\u8bf7\u626b\u63cf\u6216\u8f93\u5165\u6b3e\u53f7", Toast.LENGTH_SHORT).show();
                        valid = false;
                    } else {
                        TextView category = (TextView) stockFragment.findCachedViewById(ViewIds.tv_category);
                        Intrinsics.checkNotNullExpressionValue(category, "tv_category");
                        CharSequence categoryText = category.getText();
                        if (categoryText == null || categoryText.length() == 0) {
                            Toast.makeText(stockFragment.getContext(), "\u8bf7\u9009\u62e9\u54c1\u7c7b", Toast.LENGTH_SHORT).show();
                            valid = false;
                        } else {
                            AppCompatEditText brand = (AppCompatEditText) stockFragment.findCachedViewById(ViewIds.et_brand);
                            Intrinsics.checkNotNullExpressionValue(brand, "et_brand");
                            CharSequence brandText = brand.getText();
                            if (brandText == null || brandText.length() == 0) {
                                Toast.makeText(stockFragment.getContext(), "\u8bf7\u8f93\u5165\u4f9b\u5e94\u5546\u540d\u79f0", Toast.LENGTH_SHORT).show();
                                valid = false;
                            } else {
                                AppCompatEditText purchasePrice = (AppCompatEditText) stockFragment.findCachedViewById(ViewIds.et_price_purchase);
                                Intrinsics.checkNotNullExpressionValue(purchasePrice, "et_price_purchase");
                                CharSequence purchasePriceText = purchasePrice.getText();
                                if (purchasePriceText == null || purchasePriceText.length() == 0) {
                                    Toast.makeText(stockFragment.getContext(), "\u8bf7\u8f93\u5165\u8fdb\u8d27\u4ef7", Toast.LENGTH_SHORT).show();
                                    valid = false;
                                }
                            }
                        }
                    }

                    // For example, with the number, category and brand filled but no purchase
                    // price, the fourth toast shows, valid becomes false and no search is made.
                    if (valid) {
                        StockViewModel viewModel = ((EnterStockFragment) this.fragment).getStockViewModel();
                        // The field is looked up again here; String.valueOf turns a null Editable
                        // into the text "null" rather than throwing.
                        AppCompatEditText numberInput = (AppCompatEditText) ((EnterStockFragment) this.fragment).findCachedViewById(ViewIds.et_goods_number);
                        Intrinsics.checkNotNullExpressionValue(numberInput, "et_goods_number");
                        viewModel.searchSection(String.valueOf(numberInput.getText()));
                    }
                }

                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
