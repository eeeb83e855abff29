/*
 * Drives the stock hub: each test logs in through openStock, opens one of the hub's six tiles with
 * openTile, works the screen through the sheet, picker and search helpers below, then checks what
 * the UI shows and what the server's StandInState holds. The helpers rely on Robolectric shadows.
 * The latest dialog is taken as the open sheet or question, and the main looper is idled after
 * taps whose effects are queued. Gate becomes the JVM-wide ProxySelector for one test only and is
 * restored in a finally block, because it holds every http connection the app makes until
 * released.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovo.fish.sharkapp.models.reqs.StorageItem;
import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;
import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;
import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;
import com.wildma.pictureselector.PictureSelectActivity;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsSearchFragment;
import com.fennovo.fish.sharkapp.views.main.stock.StockFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInState;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The stock area (库存管理): from the home tile through the hub's six screens. */
public class StockTest extends AppTest {
    @Test
    public void goodsInStoresANewProductWithItsSkuStockAndRecord() throws IOException {
        File photo = picture("white_l.png", Color.WHITE);
        MainActivity main = openStock();
        View screen = openTile(main, 0, EnterStockFragment.class);
        EditText sn = screen.findViewById(R.id.et_goods_number);
        // The screen fills 款号 on its own. The value read here is the key later used to find the
        // product among the server's products.
        waitUntil("a new 款号", () -> sn.getText().length() > 0);
        String productSn = sn.getText().toString();
        // The category is tapped only after the fragment's standardList1 has arrived, so the sheet
        // has its entries.
        waitUntil("the categories", () -> ((EnterStockFragment) shown(main)).standardList1 != null);
        screen.findViewById(R.id.tv_category).performClick();
        // Sheet item 2 is the one the server later stores as 连衣裙.
        pickSheetItem(2);
        ((EditText) screen.findViewById(R.id.et_brand)).setText("宁波制衣");
        ((EditText) screen.findViewById(R.id.et_price_purchase)).setText("50");
        // A purchase price of 50 is expected to show a retail price of 50 too. The SKU below
        // stores one value for both prices.
        assertEquals("零售价\n50", ((TextView) screen.findViewById(R.id.tv_price_retail)).getText().toString());
        RecyclerView goods = screen.findViewById(R.id.recyclerView);
        // The row is looked up again through layOut after every sheet pick rather than kept, and
        // row 0 is the only row here.
        layOut(goods).getChildAt(0).findViewById(R.id.tv_color).performClick();
        // Colour item 1 ends up as 蓝色 and size item 2 as L on the server.
        pickSheetItem(1);
        layOut(goods).getChildAt(0).findViewById(R.id.tv_size).performClick();
        pickSheetItem(2);
        ((EditText) layOut(goods).getChildAt(0).findViewById(R.id.et_quantity)).setText("6");
        layOut(goods).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // Picker row 0 is the file written by picture above. Its bytes are compared with the
        // server's stored file at the end.
        pickPicture(main, 0);
        screen.findViewById(R.id.btn_submit).performClick();
        // Waiting for isShowing as well as the type keeps the test from tapping a dialog that is
        // not yet on screen.
        waitUntil("the print question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs what the negative answer queued before the hub is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the hub again", () -> shown(main) instanceof StockFragment);

        // findFirst().get() fails with NoSuchElementException if no product carries the 款号 the
        // screen generated.
        StandInState.Product product = server.state().products().stream().filter(p -> p.productSn.equals(productSn)).findFirst().get();
        assertEquals("连衣裙", product.categoryName);
        assertEquals("宁波制衣", product.brandName);
        StandInState.Sku sku = product.skus.get(0);
        assertEquals("蓝色", product.colors.get(0).name);
        assertEquals("L", product.sizes.get(0).name);
        assertEquals(2, sku.s2);
        assertEquals(12, sku.s3);
        assertEquals(6, sku.quantity);
        // The typed purchase price of 50 arrives as 5000 in both purchasePrice and price.
        assertEquals(5000, sku.purchasePrice);
        assertEquals(5000, sku.price);
        // The file key is the part of skuImg after its last '/'. For example, a path ending in
        // /x.png looks up "x.png".
        StandInState.StoredFile stored = server.state().files().get(sku.skuImg.substring(sku.skuImg.lastIndexOf('/') + 1));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored.bytes);
        // The seed holds five storage records (the refusal test below still counts 5), so index 5
        // is the one this submit added.
        StandInState.StorageRecord record = server.state().storageRecords().get(5);
        assertEquals(sku.id, record.skuId);
        assertEquals(6, record.productNum);
        assertEquals(1, record.type);
    }

    @Test
    public void goodsInKeepsEachRowsPhotoThoughTheUploadsAnswerOutOfOrder() throws IOException {
        // Four different colours give four files with different bytes, so a photo that lands on
        // the wrong row fails the final byte comparison.
        File[] photos = {picture("a.png", Color.RED), picture("b.png", Color.GREEN), picture("c.png", Color.BLUE), picture("d.png", Color.YELLOW)};
        MainActivity main = openStock();
        View screen = openTile(main, 0, EnterStockFragment.class);
        EditText sn = screen.findViewById(R.id.et_goods_number);
        waitUntil("a new 款号", () -> sn.getText().length() > 0);
        waitUntil("the categories", () -> ((EnterStockFragment) shown(main)).standardList1 != null);
        screen.findViewById(R.id.tv_category).performClick();
        pickSheetItem(0);
        ((EditText) screen.findViewById(R.id.et_brand)).setText("宁波制衣");
        ((EditText) screen.findViewById(R.id.et_price_purchase)).setText("50");
        RecyclerView goods = screen.findViewById(R.id.recyclerView);
        // 添加 puts a new row on top: rows are filled from the last up
        for (int i = 3; i >= 0; i--) {
            if (i < 3) {
                // Child 3 - i is 1, 2, then 3, equal to the number of rows filled so far. Its
                // btn_add is tapped to add the next row.
                layOut(goods).getChildAt(3 - i).findViewById(R.id.btn_add).performClick();
            }
            // The new row is always child 0. The row filled first, with i = 3, therefore ends at
            // position 3, so row i holds photos[i].
            layOut(goods).getChildAt(0).findViewById(R.id.tv_color).performClick();
            pickSheetItem(i / 2);
            layOut(goods).getChildAt(0).findViewById(R.id.tv_size).performClick();
            pickSheetItem(i % 2);
            ((EditText) layOut(goods).getChildAt(0).findViewById(R.id.et_quantity)).setText("1");
            layOut(goods).getChildAt(0).findViewById(R.id.iv_image).performClick();
            pickPicture(main, i);
        }
        // the last row's upload answers first: the app's connections wait at the gate until the test lets them go
        Gate gate = new Gate();
        // ProxySelector's default is JVM-wide, so the previous one is kept for the finally block
        // to put back.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(gate);
        try {
            screen.findViewById(R.id.btn_submit).performClick();
            // The one held call is the 款号 check that the submit sends before any upload. Letting
            // it go lets the uploads start.
            waitUntil("the 款号 check", () -> gate.waiting() == 1);
            gate.letNewest();
            // All four uploads must be held before letNewest chooses among them, or the newest may
            // not have reached the gate yet.
            waitUntil("the four uploads", () -> gate.waiting() == 4);
            gate.letNewest();
            // then the others, once the app has taken the last row's answer
            waitUntil("the last row's photo", () -> ((StorageItem) ((EnterStockFragment) shown(main)).getGoodsAdapter().items.get(3)).productPic != null);
        } finally {
            // open() releases every held call and lets later ones pass. It runs even when a wait
            // fails, so no app thread stays blocked.
            gate.open();
            ProxySelector.setDefault(system);
        }
        waitUntil("the print question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        // Row i's SKU must hold photos[i]'s bytes, meaning each answer reached the row that sent
        // it whatever order the answers came back in.
        StandInState.Product product = server.state().products().stream().filter(p -> p.productSn.equals(sn.getText().toString())).findFirst().get();
        for (int i = 0; i < 4; i++) {
            String img = product.skus.get(i).skuImg;
            assertNotNull("row " + i + "'s photo", img);
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), server.state().files().get(img.substring(img.lastIndexOf('/') + 1)).bytes);
        }
    }

    @Test
    public void goodsInChecksTheRowsAndFieldsAndAsksBeforeReusingAProductSn() throws IOException {
        // The file is written so the picker has a row 0 to return, though its bytes are not
        // compared.
        picture("black_m.png", Color.BLACK);
        MainActivity main = openStock();
        View screen = openTile(main, 0, EnterStockFragment.class);
        waitUntil("the categories", () -> ((EnterStockFragment) shown(main)).standardList1 != null);
        // With the row still empty, the row check fails before any field is checked, and the toast
        // names row 0.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("商品 (0) 信息未填写完整，请完善后再试", ShadowToast.getTextOfLatestToast());
        RecyclerView goods = screen.findViewById(R.id.recyclerView);
        layOut(goods).getChildAt(0).findViewById(R.id.tv_color).performClick();
        pickSheetItem(0);
        layOut(goods).getChildAt(0).findViewById(R.id.tv_size).performClick();
        pickSheetItem(1);
        ((EditText) layOut(goods).getChildAt(0).findViewById(R.id.et_quantity)).setText("3");
        layOut(goods).getChildAt(0).findViewById(R.id.iv_image).performClick();
        pickPicture(main, 0);
        screen.findViewById(R.id.btn_submit).performClick();
        // Once the row is complete, the category is checked next, then the supplier in et_brand.
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_category).performClick();
        pickSheetItem(0);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入供应商名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_brand)).setText("杭州织造");
        ((EditText) screen.findViewById(R.id.et_price_purchase)).setText("80");
        ((EditText) screen.findViewById(R.id.et_goods_number)).setText("A1001");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil("the question about the existing 款号", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前提交的商品款号已存在相同，是否继续提交？", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // Answering no must leave everything as seeded: still five storage records and SKU 101 at
        // 10.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, server.state().storageRecords().size());
        assertEquals(10, sku(101).quantity);
    }

    @Test
    public void goodsSearchListsTheStoreStockAndFiltersByProductSn() {
        MainActivity main = openStock();
        View screen = openTile(main, 1, GoodsSearchFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Unfiltered, the list holds the store's five stock rows.
        waitUntil("the store's stock", () -> list.getAdapter().getItemCount() == 5);
        ((EditText) screen.findViewById(R.id.et_product_id)).setText("A1001");
        screen.findViewById(R.id.btn_search).performClick();
        // The search replaces the list, so the wait is on the count dropping from 5 to 4.
        waitUntil("the A1001 rows", () -> list.getAdapter().getItemCount() == 4);
        View first = layOut(list).getChildAt(0);
        assertEquals("款号：A1001", ((TextView) first.findViewById(R.id.tv_section)).getText().toString());
        assertEquals("颜色：白色", ((TextView) first.findViewById(R.id.tv_color)).getText().toString());
        assertEquals("库存数量：10", ((TextView) first.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("供应商：无", ((TextView) first.findViewById(R.id.tv_supplier)).getText().toString());
    }

    @Test
    public void goodsInRecordsShowMineThenTheWholeStoreNewestFirst() {
        MainActivity main = openStock();
        View screen = openTile(main, 3, EnterManagerFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // At first only the logged-in employee's records show, 4 of the store's 5.
        waitUntil("my goods-in records", () -> list.getAdapter().getItemCount() == 4);
        View first = layOut(list).getChildAt(0);
        assertEquals("入库编号：1", ((TextView) first.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("款号：A1001", ((TextView) first.findViewById(R.id.tv_section)).getText().toString());
        assertEquals("数量：10", ((TextView) first.findViewById(R.id.tv_quantity)).getText().toString());
        assertEquals("状态：正常", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // rb_all switches to the whole store, raising the count to 5.
        screen.findViewById(R.id.rb_all).performClick();
        waitUntil("the store's records", () -> list.getAdapter().getItemCount() == 5);
        screen.findViewById(R.id.cb_sort_time).performClick();
        // After cb_sort_time is ticked, the first row is expected to be record 3 instead of record
        // 1.
        waitUntil("the newest first", () -> "入库编号：3".equals(((TextView) layOut(list).getChildAt(0).findViewById(R.id.tv_number)).getText().toString()));
    }

    @Test
    public void stockCheckSetsTheCountedQuantity() {
        MainActivity main = openStock();
        View screen = openTile(main, 5, GoodsCheckFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the SKUs to count", () -> list.getAdapter().getItemCount() == 5);
        // The count button's visibility is awaited rather than asserted, since it may appear after
        // the rows do.
        waitUntil("the count button for the manager", () -> layOut(list).getChildAt(0).findViewById(R.id.btn_check).getVisibility() == View.VISIBLE);
        assertEquals("最近盘点：未盘点", ((TextView) layOut(list).getChildAt(0).findViewById(R.id.tv_time_check)).getText().toString());
        // the seeded SKU's purchase price and last goods-in are its goods-in record's
        assertEquals("价格：90", text(layOut(list).getChildAt(0), R.id.tv_price));
        // The date is built from today, so the goods-in seeded ten days back matches on any day.
        // getChildAt(0) needs no layOut because the line above laid the list out.
        assertEquals("最近入库：" + java.time.LocalDate.now().minusDays(10) + " 10:00:00", text(list.getChildAt(0), R.id.tv_time_stock));
        layOut(list).getChildAt(0).findViewById(R.id.btn_check).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("实际库存：10", ((TextView) dialog.findViewById(R.id.tv_quantity)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_quantity)).setText("5");
        // The positive button sends the counted 5, and idling runs what that tap queued.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the server to keep the count", () -> sku(101).quantity == 5 && sku(101).lastCheckTime != null);
        waitUntil("the list to show it", () -> "库存数量：5".equals(((TextView) layOut(list).getChildAt(0).findViewById(R.id.tv_quantity)).getText().toString()));
        // The stock check keeps the quantity before counting, 10, not the counted 5.
        assertEquals(10, server.state().stockChecks().get(0).before);
    }

    @Test
    public void stockCheckSortsByTheTickedBoxOnly() {
        MainActivity main = openStock();
        View screen = openTile(main, 5, GoodsCheckFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe);
        // Waiting for the swipe to stop refreshing keeps the first tap from racing the initial
        // load.
        waitUntil("the SKUs to count", () -> list.getAdapter().getItemCount() == 5 && !swipe.isRefreshing());
        CheckBox time = screen.findViewById(R.id.cb_time);
        CheckBox quantity = screen.findViewById(R.id.cb_quantity);
        // Each tick reloads the list, and the test waits for that reload to finish before the next
        // tap.
        time.performClick();
        waitUntil("the goods-in order", () -> !swipe.isRefreshing());
        quantity.performClick();
        waitUntil("the quantity order", () -> !swipe.isRefreshing());
        // Ticking cb_quantity after cb_time leaves only cb_quantity ticked. In that order the
        // second row shows a quantity of 8.
        assertTrue(quantity.isChecked());
        assertFalse(time.isChecked() || ((CheckBox) screen.findViewById(R.id.cb_check)).isChecked());
        assertEquals("库存数量：8", text(layOut(list).getChildAt(1), R.id.tv_quantity));
    }

    @Test
    public void defectiveGoodsLeaveTheStock() {
        MainActivity main = openStock();
        View screen = openTile(main, 4, DefectiveReturnFragment.class);
        // Typing A100 and taking the first suggestion is expected to fill et_section with A1001.
        pickSection(screen, "A100");
        assertEquals("A1001", ((EditText) screen.findViewById(R.id.et_section)).getText().toString());
        screen.findViewById(R.id.tv_color).performClick();
        pickSheetItem(0);
        screen.findViewById(R.id.tv_size).performClick();
        pickSheetItem(1);
        // Size item 1 shows as M.
        assertEquals("M", ((TextView) screen.findViewById(R.id.tv_size)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_number)).setText("1");
        screen.findViewById(R.id.btn_submit).performClick();
        // Removing 1 from SKU 101's 10 leaves 9. The new record is the sixth, at index 5, with
        // type 2, where goods-in wrote type 1.
        waitUntil("the stock to drop", () -> sku(101).quantity == 9);
        StandInState.StorageRecord record = server.state().storageRecords().get(5);
        assertEquals(2, record.type);
        assertEquals(1, record.productNum);
        waitUntil("the hub again", () -> shown(main) instanceof StockFragment);
    }

    @Test
    public void defectiveGoodsNeedTheFieldsAndNoMoreThanTheStock() {
        MainActivity main = openStock();
        View screen = openTile(main, 4, DefectiveReturnFragment.class);
        // Each submit reports only the first missing field: 款号, then colour.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入款号", ShadowToast.getTextOfLatestToast());
        pickSection(screen, "A100");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_color).performClick();
        pickSheetItem(0);
        screen.findViewById(R.id.tv_size).performClick();
        pickSheetItem(1);
        ((EditText) screen.findViewById(R.id.et_number)).setText("50");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil("the server's answer", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, sku(101).quantity);
        assertEquals(5, server.state().storageRecords().size());
    }

    @Test
    public void goodsReturnRestocksTheSkuAndCreditsTheClient() {
        MainActivity main = openStock();
        View screen = openTile(main, 2, GoodsReturnFragment.class);
        UserSearchLayout clients = screen.findViewById(R.id.userSearchLayout);
        ((EditText) clients.findViewById(R.id.et_search)).setText("王丽");
        // The client suggestions come up in a popup after typing, and its first item is taken.
        waitUntil("the client suggestions", () -> clients.popupWindow != null && clients.popupWindow.isShowing());
        clients.popupWindow.performItemClick(0);
        RecyclerView picked = screen.findViewById(R.id.recyclerView);
        assertEquals("王丽", ((TextView) layOut(picked).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        pickSection(screen, "A100");
        // The colour sheet is opened only after the fragment's sections have loaded for the picked
        // 款号.
        waitUntil("the product's colours", () -> ((GoodsReturnFragment) shown(main)).sections != null);
        screen.findViewById(R.id.tv_color).performClick();
        pickSheetItem(1);
        screen.findViewById(R.id.tv_size).performClick();
        pickSheetItem(1);
        assertEquals("蓝色", ((TextView) screen.findViewById(R.id.tv_color)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_number)).setText("2");
        screen.findViewById(R.id.btn_submit).performClick();
        // Returning 2 brings SKU 104 to 2.
        waitUntil("the stock back", () -> sku(104).quantity == 2);
        StandInState.Order order = server.state().orders().get(server.state().orders().size() - 1);
        assertEquals(1, order.orderType);
        assertEquals(1, order.customerId);
        assertEquals(2, order.productQuantity);
        // The last order has type 1 and belongs to customer 1, and its total of 43800 equals
        // customer 1's balance afterwards.
        assertEquals(43800, order.totalAmount);
        assertEquals(43800, server.state().customers().stream().filter(k -> k.id == 1).findFirst().get().balance);
        waitUntil("the hub again", () -> shown(main) instanceof StockFragment);
    }

    // ---- driving the area ----

    /** Logs in as the store manager and taps the 库存管理 tile of the home screen. */
    private MainActivity openStock() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        tapTile(main, 1);
        // The hub is awaited because the tile's navigation finishes after the tap.
        waitUntil("the stock hub", () -> shown(main) instanceof StockFragment);
        return main;
    }

    /** Taps hub tile pos and returns the view of the screen it opens. */
    private static View openTile(MainActivity main, int pos, Class<? extends Fragment> screen) {
        // Tile positions the tests use: 0 goods in, 1 stock search, 2 returns, 3 goods-in records,
        // 4 defective goods, 5 stock check.
        RecyclerView tiles = shown(main).requireView().findViewById(R.id.recycler_main);
        waitUntil("the hub tiles", () -> tiles.getAdapter().getItemCount() == 6);
        layOut(tiles).getChildAt(pos).performClick();
        // Also waiting for getView() keeps requireView() below from throwing while the fragment
        // has no view yet.
        waitUntil("the screen " + screen.getSimpleName(), () -> screen.isInstance(shown(main)) && shown(main).getView() != null);
        return shown(main).requireView();
    }

    /** Types into the 款号 search and picks the first suggestion. */
    private static void pickSection(View screen, String word) {
        SectionSearchLayout search = screen.findViewById(R.id.sectionSearchLayout);
        ((EditText) search.findViewById(R.id.et_section_search)).setText(word);
        // The search shows its suggestions in a popup, and the first is taken.
        waitUntil("the suggestions", () -> search.popupWindow != null && search.popupWindow.isShowing());
        search.popupWindow.performItemClick(0);
    }

    /** Picks row pos in the picture selector the app started. */
    private static void pickPicture(MainActivity main, int pos) {
        // Reading the request also removes it from the shadow's queue, so each pick must follow
        // exactly one image tap.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // setup() takes the picker through create, start and resume, so its list is filled before
        // it is clicked.
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.picture_list);
        // performItemClick needs a row view, so one is built from the adapter for position pos.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        // The picker's result code and data are handed back to main as if the picker had finished,
        // then idling lets the app handle them.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bottom sheet item pos. */
    private static void pickSheetItem(int pos) {
        // The latest dialog is taken to be the sheet the preceding tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = findRecycler(sheet.getWindow().getDecorView());
        layOut(items).getChildAt(pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and returns the first RecyclerView met, or null when the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Holds each new connection of the app (OkHttp asks the proxy selector before it connects) until let go. */
    private static final class Gate extends ProxySelector {
        /**
         * Threads of the held http calls, in arrival order. A thread leaves the list when let go
         * or when its select returns after open.
         */
        private final List<Thread> waiting = new ArrayList<>();
        /**
         * Once set, no http call waits any more.
         */
        private boolean open;

        @Override
        public synchronized List<Proxy> select(URI uri) {
            Thread call = Thread.currentThread();
            // OkHttp asks for "http://"; the socket asks again for "socket://"
            if (uri.getScheme().equals("http")) {
                waiting.add(call);
                // wait() releases the monitor, so the test's waiting(), letNewest() and open() can
                // run while calls are held.
                while (!open && waiting.contains(call)) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // select cannot throw InterruptedException, so an interrupt becomes an
                        // unchecked exception.
                        throw new IllegalStateException(e);
                    }
                }
                // After open, the thread is still in the list, because letNewest never removed it.
                waiting.remove(call);
            }
            // Every call, held or not, connects directly.
            return Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }

        /**
         * The test polls this count to learn how many requests have reached the gate.
         */
        synchronized int waiting() {
            return waiting.size();
        }

        /** Lets the newest call go: its thread started last (the app starts the uploads row by row). */
        synchronized void letNewest() {
            // Removes the thread with the highest id and wakes all waiters. Only the removed one
            // sees itself gone, and the rest wait again. get() throws when nothing is held, so
            // callers first wait on waiting().
            waiting.remove(waiting.stream().max(Comparator.comparingLong(Thread::getId)).get());
            notifyAll();
        }

        synchronized void open() {
            // notifyAll wakes every held call, and each one leaves since open is now set.
            open = true;
            notifyAll();
        }
    }

    private StandInState.Sku sku(long id) {
        // Searches the SKUs of every product for id. get() throws NoSuchElementException when none
        // matches.
        return server.state().products().stream().flatMap(p -> p.skus.stream()).filter(s -> s.id == id).findFirst().get();
    }
}
