/*
 * Handles taps on RecyclerView rows for several screens, choosing the behaviour from the action
 * code fixed at construction. Code 0 opens the blog detail screen, 1 opens a photo options sheet
 * while an ad is being created, 2 shows a membership plan detail sheet, 3 opens a chat
 * conversation, and any other code shows a transaction detail sheet. Each branch casts the stored
 * adapter, its context or activity, and its item list to the types that screen uses, then reads
 * the item at the stored position. The sheets hand the dialog to the listeners they attach to
 * their buttons.
 */
package app.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.galvaza.petroshop.BlogActivity;
import com.galvaza.petroshop.DetailBlogActivity;
import com.galvaza.petroshop.MembershipActivity;
import com.galvaza.petroshop.MyChatGPTActivity;
import com.galvaza.petroshop.MyTransactionActivity;
import com.galvaza.petroshop.NewChatGPTActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.model.Blog;
import com.galvaza.petroshop.model.ChatGPT;
import com.galvaza.petroshop.model.MembershipPlan;
import com.galvaza.petroshop.model.Transaction;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.callbacks.RemoveImageClickListener;
import app.listeners.ContentAdapter;
import app.listeners.PlanClickListener;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AdapterItemClickListener implements View.OnClickListener {
    // Selects which adapter (and which screen) this listener serves.
    public final int action;
    /**
     * Index into the adapter's item list captured at construction. It is not re-read on click, so
     * it must still point at the same item when the row is tapped.
     */
    public final int position;
    /**
     * Cast to a different concrete type in each branch. The adapter type must match the action, or
     * onClick throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Only stores the three values and checks none of them. A wrong pairing of action and adapter,
     * or a position outside the list, shows up only when the row is clicked.
     */
    public AdapterItemClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 each have a case. Every other value, including negative ones, falls through
        // to the transaction branch in default.
        switch (action) {
            case 0:
                // The adapter's context must be a BlogActivity and its items an ArrayList of Blog,
                // or the casts in this case throw.
                ContentAdapter blogAdapter = ((ContentAdapter) adapter);
                Intent intent = new Intent(((BlogActivity) blogAdapter.context), DetailBlogActivity.class);
                // The detail screen receives the blog id under BLOG_ID and the author under
                // AUTHOR_NAME. The same list element is fetched again for each extra.
                intent.putExtra("BLOG_ID", ((Blog) ((ArrayList) blogAdapter.items).get(position)).getId());
                intent.putExtra("AUTHOR_NAME", ((Blog) ((ArrayList) blogAdapter.items).get(position)).getAuthor());
                ((BlogActivity) blogAdapter.context).startActivity(intent);
                ((BlogActivity) blogAdapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 1:
                PhotoAdapter photoAdapter = (PhotoAdapter) adapter;
                // A null activity means the adapter was not set up from AddActivity. The case then
                // just breaks, so the tap does nothing.
                AddActivity addActivity = photoAdapter.activity;
                if (addActivity != null) {
                    ArrayList<Uri> photos = photoAdapter.photos;
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(addActivity);
                    View sheetView = LayoutInflater.from(addActivity).inflate(R.layout.bottom_sheet_delete_photo, null);
                    bottomSheetDialog.setContentView(sheetView);
                    // This sheet can be dismissed by back and by touching outside. The plan and
                    // transaction sheets call setCancelable(false) instead.
                    bottomSheetDialog.setCancelable(true);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.show();
                    BaseActivity.styleDialog(bottomSheetDialog);
                    // Widgets are looked up on the inflated sheetView kept from the line above,
                    // not through the dialog.
                    TextView sheet_title = (TextView) sheetView.findViewById(R.id.sheet_title);
                    RelativeLayout btnCover = sheetView.findViewById(R.id.btnCover);
                    RelativeLayout btnAction = sheetView.findViewById(R.id.btnAction);
                    RelativeLayout btnDelete = sheetView.findViewById(R.id.btnDelete);
                    TextView btnCoverTxt = sheetView.findViewById(R.id.btnCoverTxt);
                    TextView btnActionTxt = sheetView.findViewById(R.id.btnActionTxt);
                    TextView btnDeleteTxt = sheetView.findViewById(R.id.btnDeleteTxt);
                    sheet_title.setText("تنظیمات عکس");
                    addActivity.applyBoldFont(sheet_title);
                    addActivity.applyRegularFont(btnCoverTxt);
                    addActivity.applyRegularFont(btnActionTxt);
                    addActivity.applyRegularFont(btnDeleteTxt);
                    // The cover option is hidden when this photo is already the selected index in
                    // the activity's imageAdapter. Any other photo can be made the cover.
                    if (addActivity.imageAdapter.selectedIndex == this.position) {
                        btnCover.setVisibility(View.GONE);
                    } else {
                        btnCover.setVisibility(View.VISIBLE);
                    }
                    Uri uri = photos.get(this.position);
                    String[] segments = uri.toString().split("/");
                    String filename = segments[segments.length - 1];
                    Log.d("filename: ", filename + addActivity.imageAdapter.selectedIndex);
                    // All three buttons get listeners built with the same dialog and filename.
                    // Delete also gets the shared photo list, the Uri and the position, so it can
                    // tell which entry was tapped.
                    btnDelete.setOnClickListener(new RemoveImageClickListener(addActivity, filename, photos, uri, this.position, bottomSheetDialog));
                    btnCover.setOnClickListener(new PlanClickListener(addActivity, this.position, filename, bottomSheetDialog));
                    btnAction.setOnClickListener(new app.callbacks.ActionClickListener(0, addActivity, bottomSheetDialog, filename));
                    // This break ends the case when the sheet was built. The break after the block
                    // covers the null-activity path.
                    break;
                }
                break;
            case 2:
                MainListAdapter mainListAdapter = (MainListAdapter) adapter;
                // The listener is read from the adapter's locationCode. A null value skips the
                // sheet, and any object that is not a MembershipActivity fails the cast a few
                // lines down.
                ActivityListener callback = (ActivityListener) mainListAdapter.locationCode;
                if (callback != null) {
                    List<MembershipPlan> plans = (List<MembershipPlan>) mainListAdapter.items;
                    MembershipActivity membershipActivity = (MembershipActivity) callback;
                    BottomSheetDialog planDialog = new BottomSheetDialog(membershipActivity);
                    // The inflated view is not kept, so the widgets below are found through
                    // planDialog.findViewById, which only works once setContentView has run.
                    planDialog.setContentView(LayoutInflater.from(membershipActivity).inflate(R.layout.bottom_sheet_membership_detail, null));
                    planDialog.setCancelable(false);
                    planDialog.setCanceledOnTouchOutside(true);
                    planDialog.show();
                    BaseActivity.styleDialog(planDialog);
                    TextView sheet_title = planDialog.findViewById(R.id.sheet_title);
                    TextView details1 = planDialog.findViewById(R.id.membershipDetails1);
                    TextView details2 = planDialog.findViewById(R.id.membershipDetails2);
                    TextView details3 = planDialog.findViewById(R.id.membershipDetails3);
                    TextView details4 = planDialog.findViewById(R.id.membershipDetails4);
                    TextView details5 = planDialog.findViewById(R.id.membershipDetails5);
                    MaterialButton buttonGoToPayment = planDialog.findViewById(R.id.buttonGoToPayment);
                    membershipActivity.applyBoldFont(sheet_title);
                    membershipActivity.applyBoldFont(buttonGoToPayment);
                    membershipActivity.applyRegularFont(details1);
                    membershipActivity.applyRegularFont(details2);
                    membershipActivity.applyRegularFont(details3);
                    membershipActivity.applyRegularFont(details4);
                    membershipActivity.applyRegularFont(details5);
                    // The title is a fixed prefix followed by the plan's title.
                    sheet_title.setText("بسته عضویت " + plans.get(this.position).getTitle());
                    // The active check comes first, so an active trial plan still shows the
                    // current-plan label. An inactive plan whose id is "trial" gets the
                    // free-activation label, and every other plan keeps the button text from the
                    // layout.
                    if (plans.get(this.position).getActive()) {
                        buttonGoToPayment.setText("طرح فعلی");
                    } else if ("trial".equals(plans.get(this.position).getId())) {
                        buttonGoToPayment.setText("فعال سازی رایگان");
                    }
                    // Limit and duration are concatenated with fixed text. For example, a limit of
                    // 5 becomes "5" followed by the posting-limit wording.
                    String limitText = plans.get(this.position).getLimit() + " عدد محدودیت ارسال آگهی";
                    String durationText = plans.get(this.position).getDuration() + " روز مدت اعتبار آگهی";
                    // A fee equal to the string "0" selects the free wording with the duration.
                    // For example, fee "0" with duration 7 reads free for 7 days, while fee
                    // "20000" reads 20000 toman for 7 days. Only an exact "0" counts as free, so
                    // "00" is shown as a priced fee, and a null fee throws.
                    String featuredText = plans.get(this.position).getFeaturedFee().equals("0") ? "هزینه آگهی ویژه رایگان برای " + plans.get(this.position).getFeaturedDuration() + " روز" : "هزینه آگهی ویژه " + plans.get(this.position).getFeaturedFee() + " تومان برای " + plans.get(this.position).getFeaturedDuration() + " روز";
                    // Urgent pricing follows the same rule: an exact "0" fee selects the free
                    // wording.
                    String urgentText = plans.get(this.position).getUrgentFee().equals("0") ? "هزینه آگهی فوری رایگان برای " + plans.get(this.position).getUrgentDuration() + " روز" : "هزینه آگهی فوری " + plans.get(this.position).getUrgentFee() + " تومان برای " + plans.get(this.position).getUrgentDuration() + " روز";
                    // Highlight pricing uses the same "0"-means-free rule.
                    String highlightText = plans.get(this.position).getHighlightFee().equals("0") ? "هزینه آگهی برجسته رایگان برای " + plans.get(this.position).getHighlightDuration() + " روز" : "هزینه آگهی برجسته " + plans.get(this.position).getHighlightFee() + " تومان برای " + plans.get(this.position).getHighlightDuration() + " روز";
                    details1.setText(limitText);
                    details2.setText(durationText);
                    details3.setText(featuredText);
                    details4.setText(urgentText);
                    details5.setText(highlightText);
                    // The payment listener receives the whole plan list plus the position rather
                    // than the single plan.
                    buttonGoToPayment.setOnClickListener(new PlanClickListener(membershipActivity, plans, this.position, planDialog));
                    break;
                }
                break;
            case 3:
                ContentAdapter chatAdapter = (ContentAdapter) adapter;
                // The adapter's items must be ChatGPT objects and its context a MyChatGPTActivity.
                String chatId = ((ChatGPT) ((ArrayList) chatAdapter.items).get(this.position)).getChatId();
                String title = ((ChatGPT) ((ArrayList) chatAdapter.items).get(this.position)).getTitle();
                // Titles longer than 20 characters are cut to their first 20. A 25-character title
                // keeps characters 0 to 19, one of 20 or fewer passes unchanged, and a null title
                // throws.
                if (title.length() > 20) {
                    title = title.substring(0, 20);
                }
                Intent chatIntent = new Intent(((MyChatGPTActivity) chatAdapter.context), NewChatGPTActivity.class);
                // The chat screen receives the id and the shortened title under chat_id and
                // chat_title.
                chatIntent.putExtra("chat_id", chatId);
                chatIntent.putExtra("chat_title", title);
                ((MyChatGPTActivity) chatAdapter.context).startActivity(chatIntent);
                ((MyChatGPTActivity) chatAdapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                // The adapter's context must be a MyTransactionActivity and its items Transaction
                // objects.
                ContentAdapter transactionAdapter = (ContentAdapter) adapter;
                BottomSheetDialog transactionDialog = new BottomSheetDialog(((MyTransactionActivity) transactionAdapter.context));
                View transactionView = LayoutInflater.from(((MyTransactionActivity) transactionAdapter.context)).inflate(R.layout.bottom_sheet_transaction_details, null);
                transactionDialog.setContentView(transactionView);
                transactionDialog.setCancelable(false);
                transactionDialog.setCanceledOnTouchOutside(true);
                transactionDialog.show();
                ((MyTransactionActivity) transactionAdapter.context).styleDialog(transactionDialog);
                // Sixteen TextViews come from the dialog: the sheet title, a status line, and
                // seven label and value pairs. The title, status and values get the bold font, and
                // the labels the regular one.
                TextView sheet_title = transactionDialog.findViewById(R.id.sheet_title);
                TextView status = transactionDialog.findViewById(R.id.status);
                TextView productLabel = transactionDialog.findViewById(R.id.productLabel);
                TextView product = transactionDialog.findViewById(R.id.product);
                TextView intervalLabel = transactionDialog.findViewById(R.id.intervalLabel);
                TextView interval = transactionDialog.findViewById(R.id.interval);
                TextView methodLabel = transactionDialog.findViewById(R.id.methodLabel);
                TextView method = transactionDialog.findViewById(R.id.method);
                TextView paymentLabel = transactionDialog.findViewById(R.id.paymentLabel);
                TextView payment = transactionDialog.findViewById(R.id.payment);
                TextView paymentIdLabel = transactionDialog.findViewById(R.id.paymentIdLabel);
                TextView paymentId = transactionDialog.findViewById(R.id.paymentId);
                TextView timeLabel = transactionDialog.findViewById(R.id.timeLabel);
                TextView time = transactionDialog.findViewById(R.id.time);
                TextView amountLabel = transactionDialog.findViewById(R.id.amountLabel);
                TextView amount = transactionDialog.findViewById(R.id.amount);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(sheet_title);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(status);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(product);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(interval);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(method);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(payment);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(paymentId);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(time);
                ((MyTransactionActivity) transactionAdapter.context).applyBoldFont(amount);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(productLabel);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(intervalLabel);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(methodLabel);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(paymentLabel);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(paymentIdLabel);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(timeLabel);
                ((MyTransactionActivity) transactionAdapter.context).applyRegularFont(amountLabel);
                // Only a status exactly equal to "success" gets the success text and green
                // colours. Any other value, including null, gets the failure text with red text
                // and tint.
                if (!"success".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getStatus())) {
                    status.setText("پرداخت شما ناموفق بوده است");
                    status.setTextColor(ColorStateList.valueOf(ContextCompat.getColor((MyTransactionActivity) transactionAdapter.context, R.color.red200)));
                    status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MyTransactionActivity) transactionAdapter.context, R.color.red100)));
                } else {
                    status.setText("پرداخت شما با موفقیت انجام شده است");
                    status.setTextColor(ColorStateList.valueOf(ContextCompat.getColor((MyTransactionActivity) transactionAdapter.context, R.color.green200)));
                    status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MyTransactionActivity) transactionAdapter.context, R.color.green100)));
                }
                // The sheet title is a fixed prefix followed by the transaction id.
                sheet_title.setText("جزئیات تراکنش " + ((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getId());
                product.setText(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getProductName());
                // Maps the interval codes trial, one-month, three-month, six-month and yearly to
                // their display labels. Any other value, including null, produces an empty string.
                String handle_interval = "trial".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getInterval()) ? "آزمایشی" : "one-month".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getInterval()) ? "یک ماهه" : "three-month".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getInterval()) ? "سه ماهه" : "six-month".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getInterval()) ? "شش ماهه" : "yearly".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getInterval()) ? "یک ساله" : "";
                interval.setText(handle_interval);
                method.setText(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getTransactionMethod());
                payment.setText(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getPayment());
                paymentId.setText(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getPaymentId());
                time.setText(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getTime());
                // An amount of exactly "0" shows a free label. Any other amount is shown followed
                // by the toman unit, for example "50000" becomes "50000 تومان".
                if ("0".equals(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getAmount())) {
                    amount.setText("رایگان");
                } else {
                    amount.setText(((Transaction) ((ArrayList) transactionAdapter.items).get(this.position)).getAmount() + " تومان");
                }
                break;
        }
    }
}
