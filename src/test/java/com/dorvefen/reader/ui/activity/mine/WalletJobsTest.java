/*
 * Drives the wallet screens under Robolectric against an in-process API stub, and reads and
 * changes that stub's store user directly. Each test builds an activity and acts through its
 * views. It then takes the next started intent with next() and builds the following screen from
 * it, so one flow crosses several activities. Replies come back asynchronously, so results are
 * awaited with Ui.idleUntil on a condition. Input checks that toast at once are asserted straight
 * after the click. The store user is the shared state: setup writes its pay password and balance,
 * and assertions read the balance back after each operation.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.activity.mine.setting.SettingPayPwdActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.MyWalletActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.RechargeActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.RechargeSuccessActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.WalletDetailsListActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.WithdrawAuthActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.WithdrawalActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.WithdrawalAddTypeActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.WithdrawalSuccessActivity;
import com.dorvefen.reader.widget.PasswordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W1–W3: the wallet, recharge and withdrawal, each from its own screen, for the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private ApiStub api;
    private Store.User user;

    /** The seeded user, with pay password 123456 and a balance of 100, logged in. */
    @Before
    public void logIn() {
        // Rewriting these fields before every test means each test starts from the same password
        // and balance, whatever an earlier test spent or changed.
        api = ApiStub.shared();
        user = api.store().user("13800138000");
        user.pay_pwd = Store.md5Hex("123456");
        user.paypsw = 1;
        user.balance = 100;
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        // Two sides must agree here. The store checks the MD5 hex of the typed password, while
        // this client flag "1" is what the app consults before asking for one; the last test flips
        // only this flag to reach the set-password prompt.
        info.setPaypsw("1");
        UserPrefManager.saveUserInfo(info);
    }

    /**
     * setText still runs through the field's input filters, which the recharge amount checks rely
     * on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Toasts raised after an asynchronous reply need a wait; the assertion afterwards gives a
     * readable failure if the wait ends without the expected text.
     */
    private static void waitForToast(String text) {
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and gives each row's text views, joined by "|". */
    private static List<String> rows(RecyclerView list) {
        // Measuring at an exact 1080×5000 and laying out makes the RecyclerView bind its rows.
        // Only rows that fit in that height become children, so a longer list is cut short.
        // Children come in layout order, so an index into the result is also a getChildAt index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Walks the view tree depth first: a TextView (an EditText too) yields its own text, a
     * ViewGroup joins its children's non-empty results with "|", and any other view gives "". A
     * row with text views "A", "" and "B" becomes "A|B".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : "|").append(t);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Waits with peek, which leaves the intent queued, then takes it with get, which removes it.
     * Each call therefore consumes exactly one started activity, and a later call sees only newer
     * starts. Fails if the started screen is not the expected class.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Ui.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Dialog latestDialog() {
        // Idling first lets a dialog shown from a posted task exist before the lookup; if no new
        // dialog appeared, this returns whichever one was shown last.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static WithdrawalActivity openWithdrawal() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Waiting for the balance text means the wallet has loaded before its withdrawal button is
        // used, and the non-empty account list lets tests read or pick rows at once.
        Ui.idleUntil(() -> !text(wallet, R.id.tv_balance).isEmpty());
        click(wallet, R.id.tv_withdrawal);
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, next(wallet, WithdrawalActivity.class)).setup().get();
        RecyclerView list = withdrawal.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return withdrawal;
    }

    private static void typePayPassword(String digits) {
        // The keypad is searched inside the latest dialog's window; each digit goes through
        // click(), so the looper idles between key presses.
        PasswordView pad = Ui.find(latestDialog().getWindow().getDecorView(), PasswordView.class);
        for (char digit : digits.toCharArray()) {
            click(Ui.key(pad, String.valueOf(digit)));
        }
    }

    @Test
    public void balanceAndMoneyRecords() {
        // Set before the activity is built so the first balance request returns it; 88.5 is shown
        // with two decimals as "¥ 88.50".
        user.balance = 88.5;
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Ui.idleUntil(() -> !text(wallet, R.id.tv_balance).isEmpty());
        assertEquals("¥ 88.50", text(wallet, R.id.tv_balance));

        click(wallet.getSubTitle());
        Activity details = Robolectric.buildActivity(WalletDetailsListActivity.class, next(wallet, WalletDetailsListActivity.class)).setup().get();
        RecyclerView list = details.findViewById(R.id.mRecyclerView);
        Ui.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = rows(list);
        assertTrue(rows.toString(), rows.size() >= 2);
        // Only the first and last fields of each row are matched: a payment ending -25.50 and a
        // recharge ending +100.00 must both be among the records.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("订单支付|") && r.endsWith("|-25.50")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("余额充值|") && r.endsWith("|+100.00")));
        // rows() keeps child order, so the index of the +100.00 row is also the child to read
        // tv_money from.
        TextView income = list.getChildAt(rows.indexOf(rows.stream().filter(r -> r.endsWith("+100.00")).findFirst().get())).findViewById(R.id.tv_money);
        assertEquals(Color.parseColor("#A06F36"), income.getCurrentTextColor());
    }

    /** Subscribes to the payment outcome that ZooerPay posts. */
    public static class PayOutcome {
        public PayEventMessage message;

        @Subscribe
        public void on(PayEventMessage message) {
            this.message = message;
        }
    }

    @Test
    public void rechargeGoesToThePaymentChannelAndStaysUnpaid() {
        // This balance of 10 is asserted unchanged after the unpaid recharge below.
        user.balance = 10;
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        click(wallet, R.id.tv_recharge);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next(wallet, RechargeActivity.class)).setup().get();
        click(recharge, R.id.tv_btnrecharge);
        // The empty-amount toast comes from the click itself, so no wait is needed.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        // The channel is picked in a dialog; choosing its rl_wx row updates tv_payMethod.
        click(recharge, R.id.rl_recharge_type);
        click(latestDialog().findViewById(R.id.rl_wx));
        assertEquals("微信", text(recharge, R.id.tv_payMethod));

        PayOutcome outcome = new PayOutcome();
        // Registered before submitting so the posted result is not missed.
        EventBus.getDefault().register(outcome);
        EditText amount = recharge.findViewById(R.id.edit_amount);
        // Appending "5.5" to "2." would add a second decimal point, so the filter drops the whole
        // insertion and the text stays "2.". Replacing the two characters "2." with "8" then
        // leaves "8".
        amount.setText("2.");
        amount.getText().append("5.5");
        assertEquals("a pasted second point is refused", "2.", amount.getText().toString());
        amount.getText().replace(0, 2, "8");
        assertEquals("typing over a selection replaces it", "8", amount.getText().toString());
        // The finally unregisters even if the wait fails, so no stale subscriber stays on the
        // default EventBus for later tests.
        try {
            type(recharge, R.id.edit_amount, "50");
            click(recharge, R.id.tv_btnrecharge);
            Ui.idleUntil(() -> outcome.message != null);
        } finally {
            EventBus.getDefault().unregister(outcome);
        }
        assertEquals(PayWay.WECHAT_PAY, outcome.message.payWay);
        assertEquals(PayEventMessage.CODE_UNPAID, outcome.message.code);
        // An unpaid outcome neither finishes the screen nor credits the store user, whose balance
        // stays at 10.
        assertFalse("an unpaid recharge stays on its screen", recharge.isFinishing());
        assertEquals(10, user.balance, 0.001);

        // The result screen: "完成" closes it, "继续充值" opens a new recharge.
        Activity result = Robolectric.buildActivity(RechargeSuccessActivity.class).setup().get();
        click(result, R.id.tv_withdrawal);
        next(result, RechargeActivity.class);
        assertTrue(result.isFinishing());
    }

    @Test
    public void withdrawToTheChosenAccount() {
        WithdrawalActivity withdrawal = openWithdrawal();
        // The balance of 100 from setup appears here. Each account row reads channel, then the
        // number in full-width brackets, then the holder name.
        assertEquals("可提现金额：¥ 100.00", text(withdrawal, R.id.tv_withdrawal_total));
        List<String> accounts = rows(withdrawal.findViewById(R.id.mRecyclerView));
        assertTrue(accounts.toString(), accounts.contains("支付宝（13800138000） 测试用户"));
        assertTrue(accounts.toString(), accounts.contains("银行卡（6222020200112233445） 测试用户"));

        // An empty amount is refused on the click with a toast, before any password dialog.
        click(withdrawal, R.id.tv_btnwithdrawal);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.edit_amount, "30");
        click(withdrawal, R.id.tv_btnwithdrawal);
        // 30 with the right password: by the time the success screen has been started, the store
        // has debited 100 − 30 = 70.
        typePayPassword("123456");

        Intent done = next(withdrawal, WithdrawalSuccessActivity.class);
        assertEquals(70, user.balance, 0.001);
        // Built from the intent the withdrawal screen started, which carries the amount shown as
        // "¥ 30.00".
        Activity result = Robolectric.buildActivity(WithdrawalSuccessActivity.class, done).setup().get();
        assertEquals("提现金额   ¥ 30.00", text(result, R.id.tv_withdrawal_amount));
        assertTrue(text(result, R.id.tv_withdrawal_type).startsWith("提现方式   "));
    }

    @Test
    public void addAnAlipayAccountThenDeleteIt() {
        WithdrawalActivity withdrawal = openWithdrawal();
        RecyclerView list = withdrawal.findViewById(R.id.mRecyclerView);
        // Kept so the wait below can require exactly one more row.
        int before = list.getAdapter().getItemCount();

        click(withdrawal, R.id.tv_add_type);
        click(latestDialog().findViewById(R.id.rl_ali));
        Activity add = Robolectric.buildActivity(WithdrawalAddTypeActivity.class, next(withdrawal, WithdrawalAddTypeActivity.class)).setup().get();
        // Saving with empty fields toasts at once and keeps the screen open.
        click(add, R.id.tv_save);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_ali_name, "王五");
        type(add, R.id.edit_ali_account, "wangwu@example.com");
        click(add, R.id.tv_save);
        // Waits for both the add screen to finish and the list to gain one row, so the new account
        // is read only after the list has reloaded.
        Ui.idleUntil(() -> add.isFinishing() && list.getAdapter().getItemCount() == before + 1);
        List<String> rows = rows(list);
        // The index in rows() is also the child index used for the long press.
        int added = rows.indexOf("支付宝（wangwu@example.com） 王五");
        assertTrue(rows.toString(), added >= 0);

        // A long press deletes the account.
        list.getChildAt(added).performLongClick();
        // Deletion is checked both by the count returning to its earlier value and by the row text
        // disappearing.
        Ui.idleUntil(() -> list.getAdapter().getItemCount() == before);
        assertFalse(rows(list).contains("支付宝（wangwu@example.com） 王五"));
    }

    @Test
    public void addAWechatAccountAfterAuthorising() {
        Activity auth = Robolectric.buildActivity(WithdrawAuthActivity.class).setup().get();
        click(auth, R.id.tv_authBtn);
        // The auth button opens the add screen with an int extra "type" of 1, which shows the
        // edit_wx_* fields filled in below.
        Intent addIntent = next(auth, WithdrawalAddTypeActivity.class);
        assertEquals(1, addIntent.getExtras().getInt("type"));
        Activity add = Robolectric.buildActivity(WithdrawalAddTypeActivity.class, addIntent).setup().get();
        type(add, R.id.edit_wx_name, "赵六");
        // A five-digit phone is refused before any code is requested.
        type(add, R.id.edit_wx_phone, "12345");
        click(add, R.id.tv_getcode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_wx_phone, user.mobile);
        click(add, R.id.tv_getcode);
        // Waits for the stub to record a code for this number and for tv_getcode to turn disabled;
        // the recorded code is then typed as a user would type it.
        Ui.idleUntil(() -> api.lastCode(user.mobile) != null && !add.findViewById(R.id.tv_getcode).isEnabled());
        type(add, R.id.et_code, api.lastCode(user.mobile));
        click(add, R.id.tv_save);
        Ui.idleUntil(add::isFinishing);

        WithdrawalActivity withdrawal = openWithdrawal();
        // The saved account must show in a freshly opened withdrawal list, with the openid in the
        // number position.
        assertTrue(rows(withdrawal.findViewById(R.id.mRecyclerView)).contains("微信（local_wechat_openid） 赵六"));
    }

    @Test
    public void withdrawalOverTheBalanceOrWithAWrongPasswordIsRefused() {
        // With 20 in the balance, a 50 withdrawal passes the password and is then refused by the
        // API with the "余额不足" toast.
        user.balance = 20;
        WithdrawalActivity withdrawal = openWithdrawal();
        type(withdrawal, R.id.edit_amount, "50");
        click(withdrawal, R.id.tv_btnwithdrawal);
        typePayPassword("123456");
        waitForToast("余额不足");

        type(withdrawal, R.id.edit_amount, "10");
        click(withdrawal, R.id.tv_btnwithdrawal);
        // This attempt (10, within the balance) uses a wrong password; neither attempt changes the
        // balance or closes the screen.
        typePayPassword("654321");
        waitForToast("支付密码错误");
        assertEquals(20, user.balance, 0.001);
        assertFalse(withdrawal.isFinishing());

        // Without a pay password the user is sent to set one first.
        UserInfo info = UserPrefManager.getUserInfo();
        // Only the client flag changes and the store user keeps its password, so the prompt comes
        // from the saved UserInfo. Its sure_tv leads to SettingPayPwdActivity.
        info.setPaypsw("0");
        UserPrefManager.saveUserInfo(info);
        click(withdrawal, R.id.tv_btnwithdrawal);
        click(latestDialog().findViewById(R.id.sure_tv));
        next(withdrawal, SettingPayPwdActivity.class);
    }
}
