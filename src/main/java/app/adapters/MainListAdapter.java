/*
 * Binds one of several kinds of list to a RecyclerView, and the kind is fixed for the adapter's
 * life by the type chosen at construction. RecyclerView calls getItemCount, then
 * onCreateViewHolder to inflate a layout and fill a holder's view fields, then onBindViewHolder to
 * cast that holder back and write one model's data into it. All three methods switch on the same
 * type. The untyped items, context and locationCode fields are the shared state, and what they
 * hold depends on which constructor ran. Binding applies fonts through the hosting BaseActivity,
 * loads pictures with Glide and attaches a click listener to each row.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.AdsLatest;
import com.galvaza.petroshop.model.City;
import com.galvaza.petroshop.model.MainCategory;
import com.galvaza.petroshop.model.MembershipPlan;
import com.galvaza.petroshop.model.PopularCity;
import com.galvaza.petroshop.model.State;
import com.galvaza.petroshop.model.SubCategory;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.listeners.ClickDispatcher;
import app.util.ViewInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One adapter serves several lists. type selects the layout and holder in onCreateViewHolder, and
 * the item model in onBindViewHolder, so each type number must mean the same thing in all three
 * methods. The item models are: 0 MainCategory, 1 SubCategory, 2 City, 3 and 4 AdsLatest, 5
 * MembershipPlan, 6 PopularCity, 7 State, and any other value SubCategory with counts.
 */
public final class MainListAdapter extends RecyclerView.Adapter {

    // Selects which kind of list this adapter shows
    public final int type;
    /**
     * Declared as Object so one field can carry whatever the type needs. Every read casts it, so a
     * wrong kind of value throws ClassCastException only when rows are counted or bound, not when
     * it is assigned.
     */
    public Object items;
    /**
     * Most types cast this to BaseActivity for fonts, and types 4 and 5 cast it to Activity first,
     * so it must be an activity that extends BaseActivity. Under the type 3 constructor it holds
     * the ad list instead.
     */
    public Object context;
    /**
     * Read with a cast to String and a contains call, so a null code throws NullPointerException
     * when a type 3 or 4 row binds; the other types ignore it.
     */
    public Object locationCode;

    /**
     * This leaves items and context null, so counting and binding throw NullPointerException
     * until both are set.
     */
    public MainListAdapter(int type) {
        // The fields are public, so a caller of this constructor can assign items and context
        // afterwards; RecyclerView must not query the adapter before that.
        this.type = type;
    }

    /**
     * The general constructor. context must be a BaseActivity, because binding casts it to apply
     * fonts. locationCode is only read by types 3 and 4, as a String.
     */
    public MainListAdapter(Context context, List items, Object locationCode, int type) {
        // Nothing is validated here: if the list's model class does not match type, the failure
        // shows up as ClassCastException when the first row binds.
        this.type = type;
        this.context = context;
        this.items = items;
        this.locationCode = locationCode;
    }

    /**
     * For type 3, items holds the activity and context the ad list. Counting and binding read them
     * that way, so the two fields must stay paired like this.
     */
    public MainListAdapter(AppCompatActivity activity, ArrayList ads) {
        // With an AppCompatActivity and an ArrayList, Java overload resolution picks this more
        // specific constructor over the Activity and List one, so getting type 4 from such
        // arguments needs them declared as Activity or List.
        this.type = 3;
        this.items = activity;
        this.context = ads;
        // The location code is read from the app's shared preferences and defaults to "IR" when
        // unset. onBindViewHolder shows the city line only when this code contains "IR".
        this.locationCode = activity.getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE).getString("location_code", "IR");
    }

    /**
     * Type 4 keeps the ordinary pairing, with the activity in context and the list in items, and
     * reads the location code the same way as type 3, including its default.
     */
    public MainListAdapter(Activity activity, List items) {
        this.type = 4;
        this.context = activity;
        this.items = items;
        this.locationCode = activity.getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE).getString("location_code", "IR");
    }

    // Number of rows in the list
    @Override
    public int getItemCount() {

        // An empty list gives 0, and RecyclerView then creates and binds no rows; a null list
        // throws NullPointerException here. Type 3 is the only branch that counts context.
        switch (type) {

            case 0:
                return ((List) items).size();
            case 1:
                return ((List) items).size();
            case 2:
                return ((List) items).size();
            case 3:
                return ((ArrayList) context).size();
            case 4:
                return ((List) items).size();
            case 5:
                return ((List) items).size();
            case 6:
                return ((List) items).size();
            case 7:
                return ((List) items).size();
            default:
                // Unknown types count items, which matches the default branches of binding and
                // holder creation.
                return ((List) items).size();
        }
    }

    // Binds the item at the given position to its row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Declared as Object and cast again at every use, so each branch has to cast to the exact
        // holder class that onCreateViewHolder built for the same type.
        Object recyclerViewHolder;

        // Every visibility switch below sets both states, because RecyclerView reuses holders and
        // a view left alone would keep whatever the previous row set.
        switch (type) {

            case 0:
                // Apply UI Font
                recyclerViewHolder = (MainCategoryViewHolder) holder;
                ((BaseActivity) context).applyRegularFont(((MainCategoryViewHolder) recyclerViewHolder).nameText);

                // Apply UI Icon
                TextView textView = ((MainCategoryViewHolder) recyclerViewHolder).countText;
                // countText shows an icon, not a number: it gets the solid icon font from assets,
                // and the text set next is a glyph in that font.
                textView.setTypeface(Typeface.createFromAsset(((BaseActivity) context).getAssets(), "fonts/fontawesomesolid.ttf"));
                List list = (List) items;
                String iconApp = ((MainCategory) list.get(position)).getIconApp();
                // fromHtml decodes HTML entities in the stored icon string into plain characters,
                // which the icon font then draws as a glyph.
                iconApp = Html.fromHtml(iconApp).toString();
                ((MainCategoryViewHolder) recyclerViewHolder).countText.setText(iconApp);

                // Setup Views
                String name = ((MainCategory) list.get(position)).getName();
                ((MainCategoryViewHolder) recyclerViewHolder).nameText.setText(name);
                // position % 7 cycles through seven gradients: position 9 gives 2 and the red one,
                // and position 7 wraps back to orange. Bound positions are not negative, so the
                // remainder is 0 to 6 and the default case is not reached.
                int num = position % 7;
                int gradient = 0;
                switch (num) {

                    case 0:
                        gradient = R.drawable.category_gradient_orange;
                        break;
                    case 1:
                        gradient = R.drawable.category_gradient_green;
                        break;
                    case 2:
                        gradient = R.drawable.category_gradient_red;
                        break;
                    case 3:
                        gradient = R.drawable.category_gradient_cyan;
                        break;
                    case 4:
                        gradient = R.drawable.category_gradient_blue;
                        break;
                    case 5:
                        gradient = R.drawable.category_gradient_pink;
                        break;
                    case 6:
                        gradient = R.drawable.category_gradient_purple;
                        break;
                    default:
                }
                ((MainCategoryViewHolder) recyclerViewHolder).iconLayout.setBackgroundResource(gradient);
                // Only the row at position 0 hides its divider. The else branch matters because a
                // holder recycled from position 0 arrives with its divider gone. Each type gives
                // ClickDispatcher its own code, here 3, along with the holder rather than a
                // position.
                if (position == 0) {
                    ((MainCategoryViewHolder) recyclerViewHolder).dividerView.setVisibility(View.GONE);
                } else {
                    ((MainCategoryViewHolder) recyclerViewHolder).dividerView.setVisibility(View.VISIBLE);
                }
                // Setup Listeners
                ClickDispatcher dispatcher = new ClickDispatcher(this, 3, (MainCategoryViewHolder) recyclerViewHolder);
                ((MainCategoryViewHolder) recyclerViewHolder).itemView.setOnClickListener(dispatcher);
                break;

            case 1:
                // Apply UI Font
                recyclerViewHolder = (SubCategoryNameViewHolder) holder;
                ((BaseActivity) context).applyRegularFont(((SubCategoryNameViewHolder) recyclerViewHolder).titleText);

                // Setup Views
                list = (List) items;
                // Type 1 shows only the name; the default type binds the same SubCategory model
                // but adds its ads count. Its listener code is 4.
                String title = ((SubCategory) list.get(position)).getName();
                ((SubCategoryNameViewHolder) recyclerViewHolder).titleText.setText(title);
                if (position == 0) {
                    ((SubCategoryNameViewHolder) recyclerViewHolder).dividerView.setVisibility(View.GONE);
                } else {
                    ((SubCategoryNameViewHolder) recyclerViewHolder).dividerView.setVisibility(View.VISIBLE);
                }
                // Setup Listeners
                dispatcher = new ClickDispatcher(this, 4, (SubCategoryNameViewHolder) recyclerViewHolder);
                ((SubCategoryNameViewHolder) recyclerViewHolder).itemView.setOnClickListener(dispatcher);
                break;

            case 2:
                // Apply UI Font
                recyclerViewHolder = (CityCountViewHolder) holder;
                ((BaseActivity) context).applyRegularFont(((CityCountViewHolder) recyclerViewHolder).titleView);
                ((BaseActivity) context).applyRegularFont(((CityCountViewHolder) recyclerViewHolder).subtitleView);

                // Setup Views
                list = (List) items;
                title = ((City) list.get(position)).getName();
                // The subtitle is the ads count followed by a fixed suffix, with parentheses
                // around both, so a count of 12 gives "(12 ", then the suffix, then ")". The
                // listener code for this type is 5.
                name = ((City) list.get(position)).getAdsCount() + " \u0622\u06af\u0647\u06cc";
                ((CityCountViewHolder) recyclerViewHolder).titleView.setText(title);
                ((CityCountViewHolder) recyclerViewHolder).subtitleView.setText("(" + name + ")");
                if (position == 0) {
                    ((CityCountViewHolder) recyclerViewHolder).divider.setVisibility(View.GONE);
                } else {
                    ((CityCountViewHolder) recyclerViewHolder).divider.setVisibility(View.VISIBLE);
                }
                // Setup Listeners
                dispatcher = new ClickDispatcher(this, 5, (CityCountViewHolder) recyclerViewHolder);
                ((CityCountViewHolder) recyclerViewHolder).itemView.setOnClickListener(dispatcher);
                break;

            case 3:
                recyclerViewHolder = (LatestAdViewHolder) holder;

                // Both casts assume the type 3 constructor: under the general constructor items
                // holds a List, and the cast to BaseActivity throws ClassCastException.
                ArrayList ads = (ArrayList) context;
                BaseActivity baseActivity = (BaseActivity) items;
                baseActivity.applyBoldFont(((LatestAdViewHolder) recyclerViewHolder).titleView);

                String price = ((AdsLatest) ads.get(position)).getPrice();
                baseActivity.applyBoldFont(((LatestAdViewHolder) recyclerViewHolder).areaView);
                baseActivity.applyBoldFont(((LatestAdViewHolder) recyclerViewHolder).typeView);
                baseActivity.applyBoldFont(((LatestAdViewHolder) recyclerViewHolder).countView);
                baseActivity.applyBoldFont(((LatestAdViewHolder) recyclerViewHolder).dateView);
                baseActivity.applyRegularFont(((LatestAdViewHolder) recyclerViewHolder).priceView);
                baseActivity.applyRegularFont(((LatestAdViewHolder) recyclerViewHolder).cityView);
                // Setup Views
                String productName = ((AdsLatest) ads.get(position)).getProductName();
                ((LatestAdViewHolder) recyclerViewHolder).titleView.setText(productName);
                String createdAt = ((AdsLatest) ads.get(position)).getCreatedAt();
                ((LatestAdViewHolder) recyclerViewHolder).priceView.setText(createdAt);
                // The price is compared as a string. Only exactly "0" takes the first branch,
                // which shows a fixed text instead of a number and hides photoView; "0.0" or "00"
                // is shown as it is.
                if ("0".equals(price)) {
                    ((LatestAdViewHolder) recyclerViewHolder).dateView.setText("\u0642\u06cc\u0645\u062a \u062a\u0648\u0627\u0641\u0642\u06cc");
                    ((LatestAdViewHolder) recyclerViewHolder).photoView.setVisibility(View.GONE);
                } else {
                    ((LatestAdViewHolder) recyclerViewHolder).dateView.setText(price);
                    ((LatestAdViewHolder) recyclerViewHolder).photoView.setVisibility(View.VISIBLE);
                }
                // Featured
                int featured;
                // The featured, urgent and highlight flags are strings. Only exactly "1" shows the
                // badge; anything else, including null, hides it.
                if ("1".equals(((AdsLatest) ads.get(position)).getFeatured())) {
                    featured = View.VISIBLE;
                } else {
                    featured = View.GONE;
                }
                ((LatestAdViewHolder) recyclerViewHolder).areaView.setVisibility(featured);

                // Urgent
                int urgent;
                if ("1".equals(((AdsLatest) ads.get(position)).getUrgent())) {
                    urgent = View.VISIBLE;
                } else {
                    urgent = View.GONE;
                }
                ((LatestAdViewHolder) recyclerViewHolder).typeView.setVisibility(urgent);

                // Highlight
                int highlight;
                if ("1".equals(((AdsLatest) ads.get(position)).getHighlight())) {
                    highlight = View.VISIBLE;
                } else {
                    highlight = View.GONE;
                }
                ((LatestAdViewHolder) recyclerViewHolder).countView.setVisibility(highlight);

                // Glide is tied to the activity stored in items, so its requests follow that
                // activity's lifecycle. The placeholder shows while loading and again if the load
                // fails.
                Glide.with((AppCompatActivity) items).load(((AdsLatest) ads.get(position)).getPicture()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(((LatestAdViewHolder) recyclerViewHolder).thumbView);
                // This uses contains rather than equals, so any code with "IR" inside it shows the
                // city line, written as a fixed prefix before the city name. The break inside the
                // if ends the case just as the later break does.
                if (((String) locationCode).contains("IR")) {
                    ((LatestAdViewHolder) recyclerViewHolder).cityView.setVisibility(View.VISIBLE);
                    String city = ((AdsLatest) ads.get(position)).getCityName();
                    city = "\u062f\u0631 " + city;
                    ((LatestAdViewHolder) recyclerViewHolder).cityView.setText(city);
                    break;
                } else {
                    ((LatestAdViewHolder) recyclerViewHolder).cityView.setVisibility(View.GONE);
                }

                break;
            case 4:
                // Apply UI Font
                recyclerViewHolder = (AdsListViewHolder) holder;
                // Type 4 takes the activity from context, so it needs the Activity and List
                // constructor or the general one, not the type 3 constructor.
                Activity activity = (Activity) context;
                ((BaseActivity) activity).applyBoldFont(((AdsListViewHolder) recyclerViewHolder).titleView);
                ((BaseActivity) activity).applyRegularFont(((AdsListViewHolder) recyclerViewHolder).priceView);
                ((BaseActivity) activity).applyRegularFont(((AdsListViewHolder) recyclerViewHolder).cityView);
                ((BaseActivity) activity).applyRegularFont(((AdsListViewHolder) recyclerViewHolder).dateView);
                ((BaseActivity) activity).applyRegularFont(((AdsListViewHolder) recyclerViewHolder).categoryView);
                ((BaseActivity) activity).applyRegularFont(((AdsListViewHolder) recyclerViewHolder).picturesView);

                // Setup Views
                RequestManager requestManager = Glide.with(activity);
                list = (List) items;
                // name is reused in turn for the picture URL, title, category, date and price.
                // Each value is used before the next assignment, so the order of these pairs
                // matters.
                name = ((AdsLatest) list.get(position)).getPicture();
                requestManager.load(name).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(((AdsListViewHolder) recyclerViewHolder).imageView);
                name = ((AdsLatest) list.get(position)).getProductName();
                ((AdsListViewHolder) recyclerViewHolder).titleView.setText(name);
                name = ((AdsLatest) list.get(position)).getCategory();
                ((AdsListViewHolder) recyclerViewHolder).categoryView.setText(name);
                name = ((AdsLatest) list.get(position)).getCreatedAt();
                ((AdsListViewHolder) recyclerViewHolder).dateView.setText(name);
                name = ((AdsLatest) list.get(position)).getPrice();
                // Uses the same "0" price rule as type 3, but here it hides currencyView.
                if ("0".equals(name)) {
                    ((AdsListViewHolder) recyclerViewHolder).priceView.setText("\u0642\u06cc\u0645\u062a \u062a\u0648\u0627\u0641\u0642\u06cc");
                    ((AdsListViewHolder) recyclerViewHolder).currencyView.setVisibility(View.GONE);
                } else {
                    ((AdsListViewHolder) recyclerViewHolder).priceView.setText(name);
                    ((AdsListViewHolder) recyclerViewHolder).currencyView.setVisibility(View.VISIBLE);
                }
                // A count of 0 shows a fixed text. Any other count is followed by a fixed suffix,
                // so 3 pictures give "3 " plus that suffix, and a negative count also takes this
                // second branch.
                int pictureCount = ((AdsLatest) list.get(position)).getPicCount();
                if (pictureCount == 0) {
                    ((AdsListViewHolder) recyclerViewHolder).picturesView.setText("\u0628\u062f\u0648\u0646 \u0639\u06a9\u0633");
                } else {
                    String pictureText = pictureCount + " \u0639\u06a9\u0633";
                    ((AdsListViewHolder) recyclerViewHolder).picturesView.setText(pictureText);
                }
                // Same location rule as type 3: a code containing "IR" shows the prefixed city
                // name, and anything else hides cityView.
                if (((String) locationCode).contains("IR")) {
                    ((AdsListViewHolder) recyclerViewHolder).cityView.setVisibility(View.VISIBLE);
                    String city = ((AdsLatest) list.get(position)).getCityName();
                    city = "\u062f\u0631 " + city;
                    ((AdsListViewHolder) recyclerViewHolder).cityView.setText(city);
                    break;
                } else {
                    ((AdsListViewHolder) recyclerViewHolder).cityView.setVisibility(View.GONE);
                }

                break;
            case 5:

                // Apply UI Font
                recyclerViewHolder = (MembershipPlanViewHolder) holder;
                // Type 5 also reads the activity from context, so it needs the general constructor
                // with a list of MembershipPlan.
                activity = (Activity) context;
                ((BaseActivity) activity).applyBoldFont(((MembershipPlanViewHolder) recyclerViewHolder).nameView);
                ((BaseActivity) activity).applyRegularFont(((MembershipPlanViewHolder) recyclerViewHolder).priceView);
                ((BaseActivity) activity).applyRegularFont(((MembershipPlanViewHolder) recyclerViewHolder).recommendedView);

                // Setup Views
                list = (List) items;
                // The variables pictureCount and highlight are reused as the position modulo 6 and
                // the background resource: position 8 gives 2 and the pink gradient, and position
                // 6 wraps to orange. There is no default case, but every non-negative position
                // still hits one of the six cases.
                pictureCount = position % 6;
                highlight = 0;
                switch (pictureCount) {
                    case 0:
                        highlight = R.drawable.gradient_orange;
                        break;
                    case 1:
                        highlight = R.drawable.gradient_green;
                        break;
                    case 2:
                        highlight = R.drawable.gradient_pink;
                        break;
                    case 3:
                        highlight = R.drawable.gradient_purple;
                        break;
                    case 4:
                        highlight = R.drawable.gradient_red;
                        break;
                    case 5:
                        highlight = R.drawable.gradient_cyan;
                }
                ((MembershipPlanViewHolder) recyclerViewHolder).layout.setBackgroundResource(highlight);
                // featured is reused here as a visibility value, so activeView shows only for
                // plans whose getActive is true.
                if (((MembershipPlan) list.get(position)).getActive()) {
                    featured = View.VISIBLE;
                } else {
                    featured = View.GONE;
                }
                ((MembershipPlanViewHolder) recyclerViewHolder).activeView.setVisibility(featured);
                name = ((MembershipPlan) list.get(position)).getTitle();
                ((MembershipPlanViewHolder) recyclerViewHolder).nameView.setText(name);
                // Only the exact id "trial" shows a free period built from getDays, so 7 days
                // gives a fixed prefix, 7 and a fixed suffix. Every other id, and null, shows
                // getOneMonthPrice between another fixed prefix and suffix.
                if ("trial".equals(((MembershipPlan) list.get(position)).getId())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0647 \u0645\u062f\u062a ");
                    stringBuilder.append(((MembershipPlan) list.get(position)).getDays());
                    stringBuilder.append(" \u0631\u0648\u0632");
                    String string = stringBuilder.toString();
                    ((MembershipPlanViewHolder) recyclerViewHolder).priceView.setText(string);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\u0645\u0627\u0647\u0627\u0646\u0647 ");
                    stringBuilder.append(((MembershipPlan) list.get(position)).getOneMonthPrice());
                    stringBuilder.append(" \u062a\u0648\u0645\u0627\u0646");
                    String string = stringBuilder.toString();
                    ((MembershipPlanViewHolder) recyclerViewHolder).priceView.setText(string);
                }
                // After this, the click listener goes on cardView rather than itemView. It gets
                // the position as it is at bind time, together with code 2, instead of the holder.
                if (((MembershipPlan) list.get(position)).getRecommended()) {
                    ((MembershipPlanViewHolder) recyclerViewHolder).recommendedView.setVisibility(View.VISIBLE);
                } else {
                    ((MembershipPlanViewHolder) recyclerViewHolder).recommendedView.setVisibility(View.GONE);
                }
                // Setup Listeners
                AdapterItemClickListener planClickListener = new AdapterItemClickListener(this, position, 2);
                ((MembershipPlanViewHolder) recyclerViewHolder).cardView.setOnClickListener(planClickListener);
                break;
            case 6:
                // Apply UI Font
                recyclerViewHolder = (PopularCityViewHolder) holder;
                ((BaseActivity) context).applyRegularFont(((PopularCityViewHolder) recyclerViewHolder).titleView);
                ((BaseActivity) context).applyRegularFont(((PopularCityViewHolder) recyclerViewHolder).subtitleView);

                // Setup Views
                list = (List) items;
                // Popular city rows have no divider. The count line uses the same parenthesised
                // format as type 2, and the listener code is 6.
                name = ((PopularCity) list.get(position)).getCityName();
                String cityCount = ((PopularCity) list.get(position)).getAdsCount() + " \u0622\u06af\u0647\u06cc";
                ((PopularCityViewHolder) recyclerViewHolder).titleView.setText(name);
                ((PopularCityViewHolder) recyclerViewHolder).subtitleView.setText("(" + cityCount + ")");
                // Setup Listeners
                dispatcher = new ClickDispatcher(this, 6, (PopularCityViewHolder) recyclerViewHolder);
                ((PopularCityViewHolder) recyclerViewHolder).itemView.setOnClickListener(dispatcher);
                break;
            case 7:
                // Apply UI Font
                recyclerViewHolder = (StateViewHolder) holder;
                ((BaseActivity) context).applyRegularFont(((StateViewHolder) recyclerViewHolder).nameText);
                ((BaseActivity) context).applyRegularFont(((StateViewHolder) recyclerViewHolder).countText);

                // Setup Views
                list = (List) items;
                name = ((State) list.get(position)).getName();
                // Type 7 mirrors type 2 with State models, including the count format, the
                // position 0 divider rule and listener code 7.
                String stateCount = ((State) list.get(position)).getAdsCount() + " \u0622\u06af\u0647\u06cc";
                ((StateViewHolder) recyclerViewHolder).nameText.setText(name);
                ((StateViewHolder) recyclerViewHolder).countText.setText("(" + stateCount + ")");
                if (position == 0) {
                    ((StateViewHolder) recyclerViewHolder).dividerView.setVisibility(View.GONE);
                } else {
                    ((StateViewHolder) recyclerViewHolder).dividerView.setVisibility(View.VISIBLE);
                }
                // Setup Listeners
                dispatcher = new ClickDispatcher(this, 7, (StateViewHolder) recyclerViewHolder);
                ((StateViewHolder) recyclerViewHolder).itemView.setOnClickListener(dispatcher);
                break;
            default:
                // Apply UI Font
                recyclerViewHolder = (SubCategoryCountViewHolder) holder;
                ((BaseActivity) context).applyRegularFont(((SubCategoryCountViewHolder) recyclerViewHolder).nameText);
                ((BaseActivity) context).applyRegularFont(((SubCategoryCountViewHolder) recyclerViewHolder).countText);

                // Setup Views
                list = (List) items;
                // Any type not handled above, negative numbers included, lands here and reads
                // SubCategory models with their ads count; the listener code is 8.
                name = ((SubCategory) list.get(position)).getName();
                String count = ((SubCategory) list.get(position)).getAdsCount() + " \u0622\u06af\u0647\u06cc";
                ((SubCategoryCountViewHolder) recyclerViewHolder).nameText.setText(name);
                ((SubCategoryCountViewHolder) recyclerViewHolder).countText.setText("(" + count + ")");
                if (position == 0) {
                    ((SubCategoryCountViewHolder) recyclerViewHolder).dividerView.setVisibility(View.GONE);
                } else {
                    ((SubCategoryCountViewHolder) recyclerViewHolder).dividerView.setVisibility(View.VISIBLE);
                }
                // Setup Click Listener
                dispatcher = new ClickDispatcher(this, 8, (SubCategoryCountViewHolder) recyclerViewHolder);
                ((SubCategoryCountViewHolder) recyclerViewHolder).itemView.setOnClickListener(dispatcher);
                break;
        }
    }

    // Creates the holder for a row of this list's kind
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type must get the holder class that binding casts to. A mismatch throws
        // ClassCastException during binding.
        switch (type) {

            // viewType is not read: getItemViewType is not overridden, so every row of one adapter
            // uses the single layout chosen here by type.
            case 0:

                // Inflate Layout
                View itemView0 = ViewInflater.inflate(parent, R.layout.item_category_2, parent, false);
                MainCategoryViewHolder mainCategoryViewHolder = new MainCategoryViewHolder(itemView0);
                mainCategoryViewHolder.nameText = (TextView) itemView0.findViewById(R.id.text_title);
                // The icon text view goes into countText, which type 0 binding fills with the font
                // glyph, not a count.
                mainCategoryViewHolder.countText = (TextView) itemView0.findViewById(R.id.text_icon);
                mainCategoryViewHolder.iconLayout = (RelativeLayout) itemView0.findViewById(R.id.layout_icon);
                // The fields are assigned right after construction. Binding uses them without
                // null checks, so every id must exist in the layout.
                mainCategoryViewHolder.dividerView = itemView0.findViewById(R.id.view_divider);
                return mainCategoryViewHolder;

            case 1:

                // Inflate Layout
                View itemView1 = ViewInflater.inflate(parent, R.layout.item_simple_text, parent, false);
                SubCategoryNameViewHolder subCategoryNameViewHolder = new SubCategoryNameViewHolder(itemView1);
                subCategoryNameViewHolder.titleText = (TextView) itemView1.findViewById(R.id.text_title);
                subCategoryNameViewHolder.dividerView = itemView1.findViewById(R.id.view_divider);
                return subCategoryNameViewHolder;

            case 2:

                // Inflate Layout
                View itemView2 = ViewInflater.inflate(parent, R.layout.item_city, parent, false);
                // Types 2, 7 and the default all inflate item_city and read the same ids into
                // different holder classes, so changing that layout affects all three.
                CityCountViewHolder cityViewHolder = new CityCountViewHolder(itemView2);
                cityViewHolder.titleView = (TextView) itemView2.findViewById(R.id.text_title);
                cityViewHolder.subtitleView = (TextView) itemView2.findViewById(R.id.text_count);
                cityViewHolder.divider = itemView2.findViewById(R.id.view_divider);
                return cityViewHolder;

            case 3:

                // Inflate Layout
                View itemView3 = ViewInflater.inflate(parent, R.layout.item_ads_latest_2, parent, false);
                // The latest-ad and ad-list holders receive the adapter and the row, and none of
                // their fields are assigned here, unlike the other types.
                LatestAdViewHolder latestAdViewHolder = new LatestAdViewHolder(this, itemView3);
                return latestAdViewHolder;

            case 4:

                // Inflate Layout
                View itemView4 = ViewInflater.inflate(parent, R.layout.item_ads_list, parent, false);
                AdsListViewHolder adsListViewHolder = new AdsListViewHolder(this, itemView4);
                return adsListViewHolder;

            case 5:

                // Inflate Layout
                View itemView5 = ViewInflater.inflate(parent, R.layout.item_subcategory_2, parent, false);
                // item_subcategory_2 must provide all six ids read below, including card_view,
                // which takes the type 5 click listener.
                MembershipPlanViewHolder planViewHolder = new MembershipPlanViewHolder(itemView5);
                planViewHolder.cardView = (CardView) itemView5.findViewById(R.id.card_view);
                planViewHolder.nameView = (TextView) itemView5.findViewById(R.id.text_title);
                planViewHolder.priceView = (TextView) itemView5.findViewById(R.id.text_plan_price);
                planViewHolder.recommendedView = (TextView) itemView5.findViewById(R.id.text_recommended);
                planViewHolder.activeView = (ImageView) itemView5.findViewById(R.id.image_active);
                planViewHolder.layout = (RelativeLayout) itemView5.findViewById(R.id.layout_main);
                return planViewHolder;

            case 6:

                // Inflate Layout
                View itemView6 = ViewInflater.inflate(parent, R.layout.item_popular_city, parent, false);
                // Only the two text views are looked up, since type 6 binding touches no divider.
                PopularCityViewHolder popularCityViewHolder = new PopularCityViewHolder(itemView6);
                popularCityViewHolder.titleView = (TextView) itemView6.findViewById(R.id.text_city_name);
                popularCityViewHolder.subtitleView = (TextView) itemView6.findViewById(R.id.text_city_count);
                return popularCityViewHolder;

            case 7:

                // Inflate Layout
                View itemView7 = ViewInflater.inflate(parent, R.layout.item_city, parent, false);
                StateViewHolder stateViewHolder = new StateViewHolder(itemView7);
                stateViewHolder.nameText = (TextView) itemView7.findViewById(R.id.text_title);
                stateViewHolder.countText = (TextView) itemView7.findViewById(R.id.text_count);
                stateViewHolder.dividerView = itemView7.findViewById(R.id.view_divider);
                return stateViewHolder;

            default:
                // Inflate Layout
                View itemView8 = ViewInflater.inflate(parent, R.layout.item_city, parent, false);
                // The field order differs from type 7, but the same three ids are read, so the two
                // holders see the same views.
                SubCategoryCountViewHolder subCategoryCountViewHolder = new SubCategoryCountViewHolder(itemView8);
                subCategoryCountViewHolder.dividerView = itemView8.findViewById(R.id.view_divider);
                subCategoryCountViewHolder.nameText = (TextView) itemView8.findViewById(R.id.text_title);
                subCategoryCountViewHolder.countText = (TextView) itemView8.findViewById(R.id.text_count);
                return subCategoryCountViewHolder;
        }
    }
}
