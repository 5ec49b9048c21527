/*
 * Drives the shop owner's side of the answer module through its real screens under Robolectric,
 * with requests answered by the shared ApiStub store, and then checks the store's task, product
 * and coupon records directly. Each test starts from the owner that logIn signs in, builds screens
 * with setup() and taps views through helpers that idle the main looper. Moving from screen to
 * screen is followed by reading the intents each shadow activity recorded and building the next
 * activity from them. Results are handed back between screens by hand with receiveResult. Pictures
 * come from a PNG written into the app's pictures folder, and an upload counts once a new file
 * appears under filesDir/qiniu.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.Ui;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.answer.home.ProdectDetailsActivity;
import com.dorvefen.reader.ui.activity.answer.shop.question.ChoiceQusDetailActivity;
import com.dorvefen.reader.ui.activity.answer.shop.question.EditQuestionActivity;
import com.dorvefen.reader.ui.activity.answer.shop.question.SelectQuestionActivity;
import com.dorvefen.reader.ui.fragment.answer.shop.ChoiceQusFragment;
import com.dorvefen.reader.ui.fragment.answer.shop.WiegetQusFragment;
import com.dorvefen.reader.pay.PayEventMessage;
import com.luck.picture.lib.PictureSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import apistub.AnswerMerchantApi;
import apistub.AnswerShopApi;
import apistub.ApiStub;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer module's shop jobs, each from its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerShopJobsTest {

    /**
     * api is the shared store behind the requests, shop reads that same store's task, product and
     * coupon records, and user is the seeded owner whose fields the tests set directly.
     */
    private ApiStub api;
    private AnswerShopApi shop;
    private Store.User user;

    /** The seeded shop owner, with the pay password 123456 and 100 yuan. */
    @Before
    public void logIn() {
        // Tests take store sizes before acting and look only at records past those sizes, so they
        // do not depend on how many records the store already holds.
        api = ApiStub.shared();
        shop = AnswerShopApi.of(api.store());
        user = api.store().user("13800138000");
        // The pay password is kept as the MD5 hex of its digits, the form Store.md5Hex gives, with
        // paypsw set to 1 beside it.
        user.pay_pwd = Store.md5Hex("123456");
        user.paypsw = 1;
        user.balance = 100;
        UserInfo info = new UserInfo();
        info.token = api.store().newToken(user);
        info.username = user.mobile;
        // Saving a UserInfo that holds a fresh store token is what signs the app in, and later
        // requests read that token back through UserPrefManager.getToken().
        UserPrefManager.saveUserInfo(info);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the intent must
     * already carry every extra the screen reads when it is created.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** ButterKnife lets one click through per frame, so the main looper idles before each click. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // The idle after the tap runs whatever the tap posted, so callers can read the outcome
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * setText fires the field's text watchers as typing would, and the task form's running total
     * depends on that.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitForToast(String text) {
        // If the wait ends without a match, the assertEquals that follows reports the toast that
        // was last shown.
        Ui.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The next activity started for this class (earlier starts of other screens are passed over). */
    private static Intent next(Activity from, Class<?> type) {
        // A one-slot array lets the lambda keep the match, because a lambda cannot assign a local
        // variable.
        Intent[] found = new Intent[1];
        Ui.idleUntil(() -> {
            // Each pass drains the recorded starts in order. Starts for other classes are consumed
            // and lost, and the loop stops at the first match or when none are left, after which
            // idleUntil idles and tries again.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> type) {
        // Unlike next, this does not idle, so the start for a result must already be recorded by
        // the tap before it. Requests for other classes are consumed.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (type.getName().equals(r.intent.getComponent().getClassName())) {
                return r;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started for a result");
    }

    /** Row i of the list, once the list shows at least count rows. */
    private static View row(RecyclerView list, int count, int i) {
        // The assert after the wait makes a list that never fills fail with its real child count.
        // i indexes the child views currently laid out, so it matches the adapter position only
        // while the list sits at its top.
        Ui.idleUntil(() -> list.getChildCount() >= count);
        assertTrue("rows: " + list.getChildCount(), list.getChildCount() >= count);
        return list.getChildAt(i);
    }

    private static View row(Activity activity, int count, int i) {
        return row((RecyclerView) activity.findViewById(R.id.mRecyclerView), count, i);
    }

    /**
     * Returns the root view of the first fragment of that type the support manager holds, and
     * otherwise fails with the fragment class's simple name.
     */
    private static View fragment(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static View dialog() {
        // This is the most recent dialog Robolectric has recorded, which need not be the one still
        // on screen, hence payDialog's extra checks.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Confirms the open date picker, moved on by the given number of years. */
    private static void pickDate(int years) {
        NumberPicker year = Ui.find(dialog(), NumberPicker.class);
        // The year column becomes the current year plus years: run in year Y, pickDate(1) sets Y +
        // 1 and pickDate(0) leaves Y. Month and day stay as the picker opened.
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        click(Ui.key(dialog(), "确认"));
    }

    /** Opens the screen's picture sheet, picks the first picture of the gallery and waits for its upload. */
    private static void pickPicture(Activity activity, View opener) {
        // The upload count before the pick, which the final wait needs to tell this upload from
        // earlier ones.
        int before = uploads(activity);
        click(opener);
        click(dialog().findViewById(R.id.tv_photo_gallery));
        // Choosing the gallery starts the picker for a result, and that request intent is used
        // both to build the picker and to route its answer back.
        ShadowActivity.IntentForResult request = nextForResult(activity, PictureSelectorActivity.class);
        Activity picker = start(PictureSelectorActivity.class, request.intent);
        ListView list = Ui.find(root(picker), ListView.class);
        // Selects the first gallery entry, so gallery must have written a picture beforehand.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Ui.find(root(picker), Button.class).performClick();
        // The picker's result intent is handed to the opening screen by hand, because separately
        // built activities do not pass results to each other.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The screen uploads after it gets the result. This wait has no assert of its own, so an
        // upload that never happens shows up in the later checks.
        Ui.idleUntil(() -> uploads(activity) > before);
    }

    /** Files the upload stand-in has kept for this app. */
    private static int uploads(Activity activity) {
        // Counts every file under the qiniu folder in the app's files folder, including files in
        // nested folders.
        return count(new File(activity.getFilesDir(), "qiniu"));
    }

    private static int count(File dir) {
        // listFiles returns null while the folder does not exist, as before the first upload, and
        // that counts as zero.
        File[] files = dir.listFiles();
        int n = 0;
        for (File f : files == null ? new File[0] : files) {
            // A folder adds the count of its contents instead of one, so only files are counted.
            n += f.isDirectory() ? count(f) : 1;
        }
        return n;
    }

    private static void gallery(Activity activity) throws Exception {
        // Writes shop.png through Ui.png with the given colour value into the app's external
        // pictures folder, the entry the gallery pick then takes first in these tests.
        Ui.png(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shop.png", 0xFFFF6908);
    }

    /** The pay type dialog that opens after a task is released (not the earlier one). */
    private static Dialog payDialog(Dialog earlier) {
        // Passing the earlier dialog skips it while it is still the latest, so a second payment
        // attempt waits for its own dialog, and null accepts the first suitable one. Requiring
        // btn_pay also passes over other dialogs such as the picture sheet.
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        return ShadowDialog.getLatestDialog();
    }

    /** The product form ignores a second tap within a second. */
    private static void submitProduct(ProductAddActivity form) throws InterruptedException {
        // The wait comes before every submit, the first one on a fresh form included.
        Thread.sleep(1000);
        click(form.getSubTitle());
    }

    /** What the payment SDK stand-ins answer. */
    public static class PayEvents {
        /**
         * Filled only while registered on the default EventBus. Tests register it before the tap
         * and unregister it after their wait, so events from later tests are not collected.
         */
        final List<PayEventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(PayEventMessage message) {
            got.add(message);
        }
    }

    private static void enterPayPassword(String pwd) {
        // The pad is taken from the latest dialog, so the pay password dialog must already be
        // open. Each digit goes through click, which idles around every tap.
        View pad = dialog().findViewById(R.id.pwd_view);
        for (char digit : pwd.toCharArray()) {
            click(Ui.key(pad, String.valueOf(digit)));
        }
    }

    /** Publishing a task: pictures, a library question and one of the shop's own, a coupon, reward and copies, paid from the balance. */
    @Test
    public void publishAPaidTask() throws Exception {
        // A promotion fee recharge of 6, paid: the payment channel's notice, which its stand-in never sends.
        RetrofitUtils.getHttpAnswerService().cashierIndexAlipay(UserPrefManager.getToken(), "6", "2").blockingFirst();
        // The recharge above is the newest merchant order, so the last entry is the one marked
        // paid, which makes the 6 available as promotion fee.
        AnswerMerchantApi merchant = AnswerMerchantApi.of(api.store());
        merchant.orders().get(merchant.orders().size() - 1).paid = true;
        PushTaskActivity push = start(PushTaskActivity.class, new Intent());
        gallery(push);
        pickPicture(push, push.findViewById(R.id.iv_logo));
        RecyclerView grid = push.findViewById(R.id.mRecyclerView);
        // The grid's first cell is the add cell. Picking through it adds one picture, after which
        // the adapter holds that picture and the add cell.
        pickPicture(push, row(grid, 1, 0));
        Ui.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("one picture and the add cell", 2, grid.getAdapter().getItemCount());
        type(root(push), R.id.et_shop_name, "答题领面条红包");

        click(push, R.id.tv_shop_typ);
        // Tapping the question type starts the selector with a plain start, which next finds among
        // the recorded starts.
        SelectQuestionActivity select = start(SelectQuestionActivity.class, next(push, SelectQuestionActivity.class));
        View library = fragment(select, ChoiceQusFragment.class);
        // Tapping the first library row selects it, and the tips line then counts one chosen
        // question.
        click(row((RecyclerView) library.findViewById(R.id.pullListView), 2, 0));
        assertEquals("已选择1题", text(library, R.id.tv_choose_question_tips));
        click(library.findViewById(R.id.rl_question_detail));
        // The chosen-questions detail lists each selection, and tapping a row opens the answer
        // editor for a result.
        ChoiceQusDetailActivity chosen = start(ChoiceQusDetailActivity.class, next(select, ChoiceQusDetailActivity.class));
        click(row(chosen, 1, 0));
        ShadowActivity.IntentForResult editing = nextForResult(chosen, EditQuestionActivity.class);
        EditQuestionActivity edit = start(EditQuestionActivity.class, editing.intent);
        type(root(edit), R.id.et_question_one, "5分钟");
        type(root(edit), R.id.et_question_two, "不用焖");
        click(edit.getSubTitle());
        // The editor's own result code and intent are handed back, which marks the row as having
        // its answers set.
        shadowOf(chosen).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("已设置答案", text(row(chosen, 1, 0), R.id.settting_answer));
        // Confirming closes the detail, and the chosen library question keeps right key A, as the
        // final checks show.
        click(chosen.getSubTitle());
        assertTrue(chosen.isFinishing());

        // The right toolbar icon switches the selector to the form for the shop's own question.
        click(select, R.id.imv_question_right);
        View own = fragment(select, WiegetQusFragment.class);
        type(own, R.id.et_title, "本店在哪条街？");
        type(own, R.id.et_question_one, "中山路");
        type(own, R.id.et_question_two, "人民路");
        // Option B is marked as the right one. The saved task later holds B as this question's
        // right key, and its answer text includes the second option.
        click(own.findViewById(R.id.cb_select_B));
        click(own.findViewById(R.id.appcompatButton));
        assertEquals("已选择2题", text(own, R.id.tv_choose_question_tips));
        click(select.getSubTitle());
        assertTrue(select.isFinishing());
        // With both questions chosen the selector finishes, and the task form's type field shows
        // the count of two.
        assertEquals("已选择2道题", text(root(push), R.id.tv_shop_typ));

        click(push, R.id.tv_shop_coupon);
        // The coupon list opens for a result. Tapping a row sets result code 101, and the test
        // hands that code and the intent to the form, whose coupon field then shows the coupon
        // text.
        ShadowActivity.IntentForResult picking = nextForResult(push, ShopCouponsActivity.class);
        ShopCouponsActivity coupons = start(ShopCouponsActivity.class, picking.intent);
        click(row(coupons, 2, 0));
        assertEquals(101, shadowOf(coupons).getResultCode());
        shadowOf(push).receiveResult(picking.intent, 101, shadowOf(coupons).getResultIntent());
        assertTrue(text(root(push), R.id.tv_shop_coupon).startsWith("满"));

        // The logo, picture, name, questions and coupon are all set by now, so confirming reaches
        // the reward check, where a lone decimal point counts as no amount.
        type(root(push), R.id.et_apply_money, ".");
        click(push, R.id.tv_confrim_Compit);
        assertEquals("a lone point is no reward", "请设置奖励金", ShadowToast.getTextOfLatestToast());
        type(root(push), R.id.et_apply_money, "1.5");
        type(root(push), R.id.et_shop_fenNum, "4");
        // The total is reward times copies: 1.5 × 4 = 6.0, the same as the promotion fee of 6
        // recharged above.
        assertEquals("金额：￥6.0", text(root(push), R.id.push_task_money));
        click(push, R.id.tv_apply_date);
        // The end date is set one year ahead of the current year.
        pickDate(1);
        ((Switch) push.findViewById(R.id.turn_switch)).setChecked(false);
        // The store's task count before confirming, so the task this confirm creates is the entry
        // at that index.
        int tasks = shop.tasks().size();
        click(push, R.id.tv_confrim_Compit);
        // Confirming creates the task first and then opens the pay type dialog, and null accepts
        // the first suitable dialog.
        Dialog pay = payDialog(null);
        AnswerShopApi.Task task = shop.tasks().get(tasks);
        // Status 1 is the created task that is not yet paid, read before the payment.
        assertEquals(1, task.status);
        // The dialog's balance entry shows the promotion fee of 6, not the user's own 100.
        assertEquals("the promotion fee left", "余额(6.00)", text(pay.getWindow().getDecorView(), R.id.pay_balance));
        // Without choosing Alipay, the pay button goes to the password pad, and the right digits
        // finish the form.
        click(pay.findViewById(R.id.btn_pay));
        enterPayPassword("123456");
        Ui.idleUntil(push::isFinishing);

        // The success screen's start is found among the recorded starts. 6 − 6 leaves an income of
        // 0.00, while the user's balance stays at 100 because the fee paid for the task.
        assertEquals(PushPaySuccesActivity.class.getName(), next(push, PushPaySuccesActivity.class).getComponent().getClassName());
        assertEquals("the task took the promotion fee", "0.00",
                RetrofitUtils.getHttpAnswerService().userIndex(UserPrefManager.getToken()).blockingFirst().getData().getAcct_income());
        assertEquals(100.0, user.balance, 0.001);
        // Status 2 after payment. The saved task holds the form's title, copies, both questions
        // with their right keys, one gallery picture and the logo.
        assertEquals(2, task.status);
        assertEquals("答题领面条红包", task.title);
        assertEquals(4, task.nums);
        assertEquals(2, task.question_list.size());
        assertEquals("A", task.question_list.get(0).right_key);
        assertEquals("B", task.question_list.get(1).right_key);
        assertTrue(task.question_list.get(1).answer.contains("人民路"));
        assertEquals(1, task.images.size());
        assertFalse(task.logo.isEmpty());
    }

    /** A task's payment errors, on a task waiting for payment: Alipay answers unpaid, a wrong pay password is refused. */
    @Test
    public void unpaidTaskStaysUnpaidOnAlipayAndAWrongPayPassword() {
        // The history's second row on the default tab is a task still waiting for payment, and
        // tapping it opens the task form instead of the detail.
        ShopHisRedActivity history = start(ShopHisRedActivity.class, new Intent());
        click(row(history, 2, 1));
        Intent open = next(history, PushTaskActivity.class);
        assertEquals(1, open.getIntExtra("status", 0));
        // The form gets the task id as a string extra together with status 1, and the same id
        // finds the store record so the test can watch its status.
        AnswerShopApi.Task task = shop.task(Integer.parseInt(open.getStringExtra("taskId")));
        PushTaskActivity push = start(PushTaskActivity.class, open);
        // The form loads the task, and the wait ends once the title field shows the stored title.
        // The question field then reads the stored count followed by 道.
        Ui.idleUntil(() -> task.title.equals(text(root(push), R.id.et_shop_name)));
        assertEquals(task.question_list.size() + "道", text(root(push), R.id.tv_shop_typ));

        // Registered before paying so that Alipay's answer, posted as a PayEventMessage, is
        // caught.
        PayEvents payEvents = new PayEvents();
        EventBus.getDefault().register(payEvents);
        click(push, R.id.tv_confrim_Compit);
        Dialog alipay = payDialog(null);
        click(alipay.findViewById(R.id.cb_ali));
        click(alipay.findViewById(R.id.btn_pay));
        // The unpaid answer leaves the form open and the task at status 1.
        Ui.idleUntil(() -> !payEvents.got.isEmpty());
        EventBus.getDefault().unregister(payEvents);
        assertEquals(PayEventMessage.CODE_UNPAID, payEvents.got.get(0).code);
        assertFalse(push.isFinishing());
        assertEquals(1, task.status);

        click(push, R.id.tv_confrim_Compit);
        // The first dialog stays the latest until a new one shows, so it is passed as the one to
        // skip. The pad then gets 654321, which does not match the stored 123456.
        click(payDialog(alipay).findViewById(R.id.btn_pay));
        enterPayPassword("654321");
        waitForToast("支付密码错误");
        assertFalse(push.isFinishing());
        assertEquals(1, task.status);
        // The refused payment takes nothing from the balance.
        assertEquals(100.0, user.balance, 0.001);
    }

    /** Task history by status, a task's detail, its participants and questions; an expired task is deleted. */
    @Test
    public void taskHistoryDetailAndDelete() {
        ShopHisRedActivity history = start(ShopHisRedActivity.class, new Intent());
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        // Tab index 2 filters the history by one status. Rows load from the server, so the wait
        // watches the first row's name.
        tabs.getTabAt(2).select();
        Ui.idleUntil(() -> "答题领饮品券".equals(text(row(history, 2, 0), R.id.item_shop_name)));
        assertEquals("答题领牛肉面红包", text(row(history, 2, 1), R.id.item_shop_name));
        click(row(history, 2, 1));
        // A row on this tab opens the read-only detail instead of the task form.
        PushDetailActivity detail = start(PushDetailActivity.class, next(history, PushDetailActivity.class));
        Ui.idleUntil(() -> "答题领牛肉面红包".equals(text(root(detail), R.id.shop_name)));
        // The detail shows the question count, the participant count and the distance, each with
        // its unit.
        assertEquals("2道", text(root(detail), R.id.shop_typ));
        assertEquals("2人", text(root(detail), R.id.shop_canyu_peo));
        assertEquals("3km", text(root(detail), R.id.shop_juli));

        // The participant list and the question list each open on a plain start from the detail.
        click(detail, R.id.ll_canyu_peo);
        ParticipateActListActivity people = start(ParticipateActListActivity.class, next(detail, ParticipateActListActivity.class));
        assertEquals("小明", text(row(people, 2, 0), R.id.person_name));
        assertEquals("参与活动：2人", text(root(people), R.id.tv_count));
        click(detail, R.id.ll_shop_typ);
        QuestionListActivity questions = start(QuestionListActivity.class, next(detail, QuestionListActivity.class));
        assertEquals("本店招牌是什么？", text(row(questions, 2, 0), R.id.tv_title));
        assertEquals("牛肉面", text(row(questions, 2, 0), R.id.tv_questionone));
        // The first row (right answer A), reused for the second question (right answer B), shows A in plain text.
        RecyclerView questionList = questions.findViewById(R.id.mRecyclerView);
        // Binds position 1 into the holder already bound for position 0, as a recycled row would
        // be. A must come out in 0xFF333333 and B, the right answer here, in 0xFFF83247.
        RecyclerView.ViewHolder reused = questionList.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) questionList.getAdapter()).bindViewHolder(reused, 1);
        assertEquals(0xFF333333, ((TextView) reused.itemView.findViewById(R.id.tv_cb_A)).getCurrentTextColor());
        assertEquals(0xFFF83247, ((TextView) reused.itemView.findViewById(R.id.tv_cb_B)).getCurrentTextColor());

        // Tab index 3 lists the expired task, whose detail start carries status 5 and the task id
        // as a string.
        tabs.getTabAt(3).select();
        Ui.idleUntil(() -> "答题领卤肉饭红包".equals(text(row(history, 1, 0), R.id.item_shop_name)));
        click(row(history, 1, 0));
        Intent expired = next(history, PushDetailActivity.class);
        assertEquals(5, expired.getIntExtra("status", 0));
        int id = Integer.parseInt(expired.getStringExtra("taskId"));
        PushDetailActivity gone = start(PushDetailActivity.class, expired);
        // Delete goes through the toolbar's right subtitle, the popup it shows and the confirm
        // dialog. On success the screen finishes and the store no longer has the id.
        click(gone.getToolbarRightSubtitle());
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete_more));
        click(dialog().findViewById(R.id.tv_btnsure));
        waitForToast("删除成功");
        assertTrue(gone.isFinishing());
        assertNull(shop.task(id));
    }

    /** Products by status, a product's detail, editing, adding (then sending it for review) and deleting. */
    @Test
    public void manageProducts() throws Exception {
        // The first tab's first row is the seeded product the test edits, and it loads when the
        // list starts.
        ProductMagerActivity products = start(ProductMagerActivity.class, new Intent());
        assertEquals("酸梅汤", text(row(products, 2, 0), R.id.product_name_tv));
        click(row(products, 2, 0));
        ProdectDetailsActivity detail = start(ProdectDetailsActivity.class, next(products, ProdectDetailsActivity.class));
        Ui.idleUntil(() -> "酸梅汤".equals(text(root(detail), R.id.product_name_tv)));
        assertEquals("8", text(root(detail), R.id.original_price_tv));
        // Edit sits in the toolbar popup, and the form opens filled with the product and switched
        // on sale.
        click(detail.getToolbarRightSubtitle());
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit_more));
        ProductAddActivity edit = start(ProductAddActivity.class, next(detail, ProductAddActivity.class));
        Ui.idleUntil(() -> "酸梅汤".equals(text(root(edit), R.id.add_name)));
        assertTrue("on sale", ((Switch) edit.findViewById(R.id.turn_switch)).isChecked());
        type(root(edit), R.id.add_name, "冰镇酸梅汤");
        // Saving an edit finishes the form. Store product 12 then holds the new name and status 4,
        // and its image list is unchanged because no picture was picked.
        submitProduct(edit);
        Ui.idleUntil(edit::isFinishing);
        AnswerShopApi.Product drink = shop.product(12);
        assertEquals("冰镇酸梅汤", drink.name);
        assertEquals("back on sale after review", 4, drink.status);
        assertEquals("[image/drink.png]", drink.images.toString());

        // The list's subtitle opens an empty form for a new product, which gets a logo and one
        // grid picture from the seeded gallery.
        click(products.getSubTitle());
        ProductAddActivity add = start(ProductAddActivity.class, next(products, ProductAddActivity.class));
        gallery(add);
        pickPicture(add, add.findViewById(R.id.iv_logo));
        pickPicture(add, row((RecyclerView) add.findViewById(R.id.mRecyclerView), 1, 0));
        type(root(add), R.id.add_name, "鲜榨橙汁");
        type(root(add), R.id.add_desc, "现点现榨");
        type(root(add), R.id.add_cost_price_tv, "12");
        type(root(add), R.id.add_price_tv, "15");
        // An offer price of 15 against 12 in the cost price field is refused before anything is
        // sent, because the offer must be lower.
        submitProduct(add);
        assertEquals("优惠价格要少于原价", ShadowToast.getTextOfLatestToast());
        type(root(add), R.id.add_price_tv, "10");
        // The size before the accepted submit, so the new product is the entry at that index.
        int count = shop.products().size();
        submitProduct(add);
        // A valid submit creates the product off sale with status 2 and asks in a dialog.
        // Confirming sends it for review with status 4 and closes the form.
        Ui.idleUntil(() -> dialog().findViewById(R.id.sure_tv) != null);
        AnswerShopApi.Product juice = shop.products().get(count);
        assertEquals("off sale", 2, juice.status);
        click(dialog().findViewById(R.id.sure_tv));
        Ui.idleUntil(add::isFinishing);
        assertEquals("sent for review", 4, juice.status);

        ((TabLayout) products.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab index 1 lists another status. Its first row is product 14, which is deleted through
        // the detail's popup and confirm dialog.
        Ui.idleUntil(() -> "炸鸡翅".equals(text(row(products, 2, 0), R.id.product_name_tv)));
        click(row(products, 2, 0));
        ProdectDetailsActivity wings = start(ProdectDetailsActivity.class, next(products, ProdectDetailsActivity.class));
        click(wings.getToolbarRightSubtitle());
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete_more));
        click(dialog().findViewById(R.id.tv_btnsure));
        waitForToast("删除成功");
        assertNull(shop.product(14));
    }

    /** The shop's coupons; one is added, viewed and deleted; a coupon a task offers stays. */
    @Test
    public void manageCoupons() {
        ShopCouponsActivity coupons = start(ShopCouponsActivity.class, new Intent());
        // Waits until at least two seeded coupons show before anything is added.
        row(coupons, 2, 0);
        int before = shop.coupons().size();
        click(coupons.getSubTitle());
        ShopCouponsAddActivity add = start(ShopCouponsAddActivity.class, next(coupons, ShopCouponsAddActivity.class));
        type(root(add), R.id.full_price_ed, "20");
        type(root(add), R.id.reduce_price, "5");
        click(add, R.id.ll_start_time);
        // The two pickers are confirmed in turn: the start date in the current year and the end
        // date one year later.
        pickDate(0);
        click(add, R.id.ll_end_time);
        pickDate(1);
        click(add.getSubTitle());
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        assertEquals(before + 1, shop.coupons().size());
        // The new coupon applies to the whole shop by default and has status 1.
        AnswerShopApi.Coupon coupon = shop.coupons().get(before);
        assertEquals("【全场】通用", coupon.desc);
        assertEquals(1, coupon.status());

        // After the add, the list reloads with three rows and the new coupon first, showing its
        // reduction of 5.
        Ui.idleUntil(() -> "5".equals(text(row(coupons, 3, 0), R.id.coupons_min_price)));
        click(row(coupons, 3, 0));
        // Opening a row reuses the add screen with the coupon loaded and its delete button
        // visible.
        ShopCouponsAddActivity view = start(ShopCouponsAddActivity.class, next(coupons, ShopCouponsAddActivity.class));
        Ui.idleUntil(() -> "20".equals(text(root(view), R.id.full_price_ed)));
        assertEquals(View.VISIBLE, view.findViewById(R.id.delete_coupons).getVisibility());
        click(view, R.id.delete_coupons);
        click(dialog().findViewById(R.id.tv_btnsure));
        waitForToast("删除成功");
        assertNull(shop.coupon(coupon.id));

        // Coupon 1 is opened directly with page 1 and the id as extras. A task uses it, so delete
        // is refused and the screen stays open.
        Intent seeded = new Intent().putExtra("page", 1).putExtra("id", "1");
        ShopCouponsAddActivity used = start(ShopCouponsAddActivity.class, seeded);
        click(used, R.id.delete_coupons);
        click(dialog().findViewById(R.id.tv_btnsure));
        waitForToast("该优惠券已用于任务，不能删除");
        assertFalse(used.isFinishing());
    }

    /** Empty required fields are refused by the screens' own checks before anything is sent. */
    @Test
    public void emptyRequiredFieldsAreRefused() throws Exception {
        // Each form is tried with required fields empty, and store sizes compared before and after
        // show the refusal comes before any record is made.
        int tasks = shop.tasks().size();
        PushTaskActivity push = start(PushTaskActivity.class, new Intent());
        click(push, R.id.tv_confrim_Compit);
        assertEquals("请上传缩略图片", ShadowToast.getTextOfLatestToast());
        assertEquals(tasks, shop.tasks().size());

        int products = shop.products().size();
        ProductAddActivity add = start(ProductAddActivity.class, new Intent());
        // Goes through submitProduct so the one-second guard does not swallow the tap.
        submitProduct(add);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(products, shop.products().size());

        int coupons = shop.coupons().size();
        ShopCouponsAddActivity coupon = start(ShopCouponsAddActivity.class, new Intent());
        // Only the full amount is typed, so the check stops at the missing reduction.
        type(root(coupon), R.id.full_price_ed, "20");
        click(coupon.getSubTitle());
        assertEquals("请输入减的金额", ShadowToast.getTextOfLatestToast());
        assertEquals(coupons, shop.coupons().size());

        // The own-question form refuses an option that has no title. The selector then refuses to
        // confirm with nothing chosen, since it needs one to five questions.
        SelectQuestionActivity select = start(SelectQuestionActivity.class, new Intent());
        View own = fragment(select, WiegetQusFragment.class);
        type(own, R.id.et_question_one, "中山路");
        click(own.findViewById(R.id.appcompatButton));
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        click(select.getSubTitle());
        assertEquals("至少选择1-5题", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }
}
