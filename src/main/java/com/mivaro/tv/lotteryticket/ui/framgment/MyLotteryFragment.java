/*
 * Lists the logged-in user's purchase orders and chase orders under a two-way switch, each with
 * its own adapter and page counter. reload decides what to fetch. Without a login it opens the
 * login screen with request code 0; otherwise it resets or advances the page for the current
 * lotteryType and issues an order list request. onActivityResult can set skipRefresh to suppress
 * the reload in the next onResume, either after a non-OK result or after it has already reloaded
 * itself. Both adapters report through the shared pageListener, and the static helpers let classes
 * in this package start pay URL requests and clear flags.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.network.impl.OrderDetailRequest;
import com.mivaro.tv.lotteryticket.network.impl.OrderListRequest;
import com.mivaro.tv.lotteryticket.network.impl.PayUrlRequest;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.ChaseNoOrderAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.MyLotteryAdapter;
import com.mivaro.tv.lotteryticket.ui.view.SwitchView;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * Personal center, user's betting orders
 *
 */
public final class MyLotteryFragment extends BaseStatFragment {


    ListView listView;
    ChaseNoOrderAdapter chaseAdapter;
    MyLotteryAdapter purchaseAdapter;
    LinearLayout noDataLayout;
    TextView noDataView;
    HomeActivity homeActivity;
    SwitchView switchView;
    /**
     * Current tab; decides which adapter is shown and which counter reload changes.
     */
    MyLotteryFragment$LotteryType lotteryType = MyLotteryFragment$LotteryType.Purchase_Order;
    /**
     * Last requested page of purchase orders; reset to 1 on a fresh load.
     */
    int purchasePage = 1;
    int chasePage = 1;
    int selectedIndex = -1;
    String searchKey = "";
    String orderQuery = "";
    /**
     * Set when an order list request starts and cleared through clearLoadingFlag.
     */
    boolean loadingFlag = false;
    /**
     * When true, the next onResume on tab 4 skips its reload; onResume then clears it.
     */
    private boolean skipRefresh = false;
    boolean pendingRefresh = false;
    LotteryActionListener pageListener = new MyLotteryCallback(this);
    private Button goBettingButton;
    private View.OnClickListener goBettingListener = new PurchaseTabClickListener(this);

    public MyLotteryFragment() {
    }

    /**
     * Serves both tabs: reload passes isChase true for chase orders and the page from the matching
     * counter.
     */
    private void loadPurchaseOrders(int pageNum, boolean isChase) {
        loadingFlag = true;
        OrderListRequest request = new OrderListRequest(homeActivity, pageNum, isChase);
        request.setCallback(new OrderListCallback(this));
        request.execute();
    }

    /**
     * Builds a PayUrlRequest for the given key; its chase flag follows the current tab.
     */
    private void loadChaseOrders(String searchKey) {
        boolean isChase = lotteryType == MyLotteryFragment$LotteryType.Chase_Order;
        PayUrlRequest task = new PayUrlRequest(homeActivity, searchKey, isChase);
        task.setCallback(new SubmitResultCallback(this));
        task.execute();
    }

    /**
     * Counters change before the request is sent, whatever the request then returns: purchasePage
     * 2 becomes 3 on loadNextPage and 1 on resetData.
     */
    private void reload(boolean isReset) {
        if (!LotteryTicketApplication.getInstance().isLoggedIn())
            startActivityForResult(new Intent(homeActivity, ActivityLogin.class), 0);
        else if (lotteryType == MyLotteryFragment$LotteryType.Purchase_Order) {
            if (isReset)
                purchasePage = 1;
            else
                purchasePage++;
            loadPurchaseOrders(purchasePage, false);
        } else {
            if (isReset)
                chasePage = 1;
            else
                chasePage++;
            loadPurchaseOrders(this.chasePage, true);
        }
    }

    static void startPayUrlRequest(MyLotteryFragment fragment, String orderQuery) {
        fragment.loadChaseOrders(orderQuery);
    }

    static void clearLoadingFlag(MyLotteryFragment fragment) {
        fragment.loadingFlag = false;
    }

    static void clearPendingRefresh(MyLotteryFragment fragment) {
        fragment.pendingRefresh = false;
    }

    /**
     * refreshList(false) swaps in the purchase adapter without moving focus, so focus stays on the
     * switch; reload(true) then fetches page 1.
     */
    final void showPurchaseList() {
        switchView.selectLeft();
        switchView.requestFocus();
        noDataLayout.setVisibility(View.GONE);
        lotteryType = MyLotteryFragment$LotteryType.Purchase_Order;
        refreshList(false);
        reload(true);
    }

    /**
     * The flag passed to OrderDetailRequest is true only on the chase tab.
     */
    public final void loadOrderDetail(String gameCode, String orderQuery) {
        OrderDetailRequest task;
        if (lotteryType == MyLotteryFragment$LotteryType.Purchase_Order)
            task = new OrderDetailRequest(homeActivity, gameCode, orderQuery, false);
        else
            task = new OrderDetailRequest(homeActivity, gameCode, orderQuery, true);
        task.setCallback(new PurchaseDetailCallback(this));
        task.execute();
    }

    /**
     * INVISIBLE keeps the no-data layout's space, unlike the GONE used by the show methods. With
     * isPostRefresh, focus passes to the switch and then to the list once its adapter is set; the
     * two branches differ only in the adapter.
     */
    final void refreshList(boolean isPostRefresh) {
        noDataLayout.setVisibility(View.INVISIBLE);
        if (lotteryType == MyLotteryFragment$LotteryType.Purchase_Order) {
            if (isPostRefresh) {
                switchView.setFocusable(true);
                switchView.requestFocus();
            }
            listView.setAdapter(purchaseAdapter);
            if (isPostRefresh)
                listView.requestFocus();
        } else {
            if (isPostRefresh) {
                switchView.setFocusable(true);
                switchView.requestFocus();
            }
            listView.setAdapter(chaseAdapter);
            if (isPostRefresh)
                listView.requestFocus();
        }
    }

    final void showChaseList() {
        switchView.selectRight();
        switchView.requestFocus();
        noDataLayout.setVisibility(View.GONE);
        lotteryType = MyLotteryFragment$LotteryType.Chase_Order;
        refreshList(false);
        reload(true);
    }

    /**
     * Loads the next page of orders
     */
    public final void loadNextPage() {
        reload(false);
    }

    @Override
    public final void resetData() {
        reload(true);

    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Adapters are created here, after onCreateView has set listView. Both report through the
        // same pageListener, and the purchase adapter is shown first.
        this.chaseAdapter = new ChaseNoOrderAdapter(homeActivity);
        this.purchaseAdapter = new MyLotteryAdapter(homeActivity);
        this.purchaseAdapter.setOrderListener(pageListener);
        this.chaseAdapter.setListener(pageListener);
        this.listView.setAdapter(purchaseAdapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK (-1) only sets skipRefresh, so the following onResume
        // does not reload.
        if (resultCode != -1)
            skipRefresh = true;
        else
            switch (requestCode) {
                case 0:
                    // Code 0 is the login screen started by reload. An extra FROM of 99 starts the
                    // pay URL request for orderQuery. Otherwise the list reloads here, and
                    // skipRefresh stops onResume, which runs after onActivityResult, from loading
                    // again.
                    if (data != null && data.getIntExtra("FROM", 0) == 99)
                        loadChaseOrders(this.orderQuery);
                    else {
                        skipRefresh = true;
                        reload(true);
                    }
                    break;
                case 1:
                    // Request code 1 reloads from page 1 and shows the payment success popup;
                    // skipRefresh is left unchanged, so onResume may reload as well.
                    reload(true);
                    homeActivity.showPaymentSuccessPopup();
                    break;
                default:
                    break;
            }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.homeActivity = (HomeActivity) getActivity();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.view_mylottery, viewgroup, false);
        ScreenAdapter.adapt((LinearLayout) view.findViewById(R.id.mylottery_content));
        this.switchView = (SwitchView) view.findViewById(R.id.switch_btn);
        ScreenAdapter.adapt(this.switchView);
        this.switchView.setFocusable(true);
        this.listView = (ListView) view.findViewById(R.id.mylottery_list);
        this.listView.setItemsCanFocus(true);
        this.noDataLayout = (LinearLayout) view.findViewById(R.id.mylottery_no_data);
        this.noDataView = (TextView) view.findViewById(R.id.no_data);
        this.goBettingButton = (Button) view.findViewById(R.id.go_betting);
        // Pointing left and right focus at the button itself keeps those keys from moving focus
        // off it.
        this.goBettingButton.setNextFocusRightId(R.id.go_betting);
        this.goBettingButton.setNextFocusLeftId(R.id.go_betting);
        this.goBettingButton.setOnClickListener(this.goBettingListener);
        ScreenAdapter.adapt(this.goBettingButton);
        this.switchView.setListener(new FocusCallback(this));
        // homeActivity is set in onAttach, which runs before onCreateView.
        View tabMenu = this.homeActivity.findViewById(R.id.titleBtnLayout);
        Button myLotteryBt = (Button) tabMenu.findViewById(R.id.titleMyLottery);
        myLotteryBt.setOnKeyListener(new TopKeyListener(this));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only on tab 4: unless skipRefresh is set, it reloads page 1, clears both adapters'
        // selections with -1 and scrolls to the top. skipRefresh is cleared either way, so it
        // suppresses a single resume.
        if (this.homeActivity.isCurrentTab(4)) {
            if (!skipRefresh) {
                reload(true);
                if (this.chaseAdapter != null) {
                    this.chaseAdapter.notifyDataSetChanged();
                    this.chaseAdapter.setSelectedIndex(-1);
                }
                if (this.purchaseAdapter != null) {
                    this.purchaseAdapter.setSelectedIndex(-1);
                    this.purchaseAdapter.notifyDataSetChanged();
                }
                this.listView.smoothScrollToPosition(0);
            }
            skipRefresh = false;
        }
    }

}
