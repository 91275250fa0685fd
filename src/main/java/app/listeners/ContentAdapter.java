/*
 * Binds one kind of row in a RecyclerView, fixed by viewType when the adapter is built; every
 * callback switches on viewType to pick the layout, the holder and how an element of the untyped
 * items list is cast and shown. The context field is cast to a particular activity in each branch
 * (GalleryViewerActivity for 0, SearchActivity for 8, BaseActivity for fonts in most others), so
 * it must be that activity before the RecyclerView first asks for views. The two-argument
 * constructors set context and items themselves; the int constructor leaves both null for the
 * caller to assign. Images go through Glide with R.drawable.slider as both placeholder and error
 * image, and click listeners are created anew on every bind with this adapter and the row's
 * position or item.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapters.AdapterItemClickListener;
import app.adapters.PayloadClickListener;
import app.adapters.AdsBannerViewHolder;
import app.adapters.ProfileAdViewHolder;
import app.adapters.FavoriteAdViewHolder;
import app.adapters.BlogViewHolder;
import app.adapters.CustomDataViewHolder;
import app.adapters.ConversationViewHolder;
import app.adapters.ImageLoadingViewHolder;
import app.adapters.ImageViewHolder;
import app.adapters.TransactionViewHolder;
import app.adapters.SliderViewHolder;
import app.adapters.SearchHistoryViewHolder;
import app.base.BaseActivity;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.core.content.ContextCompat;
import app.util.ViewInflater;

import com.galvaza.petroshop.BlogActivity;
import com.galvaza.petroshop.GalleryViewerActivity;
import com.galvaza.petroshop.MyChatGPTActivity;
import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.MyTransactionActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SearchActivity;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.AdsDetailsCustomData;
import com.galvaza.petroshop.model.AdsLatest;
import com.galvaza.petroshop.model.Blog;
import com.galvaza.petroshop.model.ChatGPT;
import com.galvaza.petroshop.model.SearchHistory;
import com.galvaza.petroshop.model.Slider;
import com.galvaza.petroshop.model.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are held in a raw List and cast per branch, so a list whose elements do not match viewType
 * compiles but fails with ClassCastException only when a row is counted or bound.
 */
@SuppressWarnings("unchecked")
public final class ContentAdapter extends RecyclerView.Adapter {

    /**
     * Every branch casts this to an activity type, so it must be set before getItemCount or
     * onCreateViewHolder runs and must be the activity that viewType expects.
     */
    public Context context;
    /**
     * Element types by viewType: 0 and default take String image URLs, 1 AdsDetailsCustomData, 2
     * Blog, 3, 5 and 7 AdsLatest, 4 ChatGPT, 6 Transaction, 8 SearchHistory, 9 Slider. Views 2 and
     * 4 to 9 and default also cast the list itself to ArrayList.
     */
    public List items;

    /**
     * Final and read in every callback; the type argument of onCreateViewHolder is ignored, so one
     * adapter instance only ever produces one row kind.
     */
    public final int viewType;

    /**
     * Leaves context and items null; the caller must assign both before the adapter is attached,
     * or getItemCount throws NullPointerException.
     */
    public ContentAdapter(int viewType) { this.viewType = viewType; }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: return items.size();
            case 1: return items.size();
            case 2: return ((ArrayList<Blog>) items).size();
            case 3: return items.size();
            case 4: return ((ArrayList<ChatGPT>) items).size();
            case 5: return ((ArrayList<AdsLatest>) items).size();
            case 6: return ((ArrayList<Transaction>) items).size();
            case 7: return ((ArrayList<AdsLatest>) items).size();
            case 8: return ((ArrayList<SearchHistory>) items).size();
            case 9: return ((ArrayList<Slider>) items).size();
            default: return ((ArrayList<String>) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                final ImageViewHolder imageHolder = (ImageViewHolder) viewHolder;
                final String imageItem = (String) items.get(position);
                GalleryViewerActivity activity = (GalleryViewerActivity) context;
                // Glide.with(activity) ties the request to that activity's lifecycle; into() on a
                // recycled ImageView replaces the request the view had for its previous row.
                RequestBuilder<Drawable> request = Glide.with(activity).load(imageItem).placeholder(R.drawable.slider);
                request.error(R.drawable.slider).into(imageHolder.image);
                break;
            }

            case 1: {
                final CustomDataViewHolder cityHolder = (CustomDataViewHolder) viewHolder;
                final AdsDetailsCustomData citiesItem = (AdsDetailsCustomData) items.get(position);
                if (position == 0) { cityHolder.dividerView.setVisibility(View.GONE); }
                // A recycled holder that showed row 0 must show its view again.
                if (position != 0) { cityHolder.dividerView.setVisibility(View.VISIBLE); }
                // Requires the context to extend BaseActivity, which supplies applyRegularFont and
                // applyBoldFont.
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.applyRegularFont(cityHolder.titleText);
                // countText is the holder field that shows the item's value, bold, beside the
                // regular-font title.
                TextView priceText = cityHolder.countText;
                baseActivity.applyBoldFont(priceText);
                String title = citiesItem.getTitle();
                cityHolder.titleText.setText(title);
                priceText.setText(citiesItem.getValue());
                break;
            }

            case 2: {
                final BlogViewHolder cardHolder = (BlogViewHolder) viewHolder;
                // Only BlogActivity is accepted here; any other context throws ClassCastException
                // on the first bound card.
                BlogActivity baseActivity = (BlogActivity) context;
                baseActivity.applyBoldFont(cardHolder.titleView);
                TextView subtitleView = cardHolder.subtitleView;
                baseActivity.applyRegularFont(subtitleView);
                TextView footerView = cardHolder.footerView;
                baseActivity.applyRegularFont(footerView);
                RequestManager glide = Glide.with(baseActivity);
                // arr.get(position) is called once per field below; each call returns the same
                // Blog for this row.
                ArrayList arr = (ArrayList) items;
                String imgRes = ((Blog) arr.get(position)).getImage();
                RequestBuilder<Drawable> request = glide.load(imgRes).placeholder(R.drawable.slider);
                request.error(R.drawable.slider).into(cardHolder.imageView);
                String title = ((Blog) arr.get(position)).getTitle();
                cardHolder.titleView.setText(title);
                String subtitle = ((Blog) arr.get(position)).getCategories();
                subtitleView.setText(subtitle);
                String footer = ((Blog) arr.get(position)).getCreatedAt();
                footerView.setText(footer);
                // The int given to AdapterItemClickListener differs per row kind: 0 for blog cards, 3
                // for chat rows and 4 for transaction rows.
                cardHolder.cardView.setOnClickListener(new AdapterItemClickListener(this, position, 0));
                break;
            }

            case 3: {
                final AdsBannerViewHolder bannerHolder = (AdsBannerViewHolder) viewHolder;
                // The context must be both an Activity and a BaseActivity; Glide is keyed to it as
                // an Activity.
                Activity activity = (Activity) context;
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.applyBoldFont(bannerHolder.titleView);
                TextView subtitleView = bannerHolder.priceView;
                baseActivity.applyRegularFont(subtitleView);
                TextView cityView = bannerHolder.viewsView;
                baseActivity.applyRegularFont(cityView);
                TextView categoryTitle = bannerHolder.categoryView;
                baseActivity.applyRegularFont(categoryTitle);
                RequestManager glide = Glide.with(activity);
                String url = ((AdsLatest) items.get(position)).getPicture();
                RequestBuilder<Drawable> request = glide.load(url).placeholder(R.drawable.slider);
                request.error(R.drawable.slider).into(bannerHolder.imageView);
                String title = ((AdsLatest) items.get(position)).getProductName();
                bannerHolder.titleView.setText(title);
                subtitleView.setText(((AdsLatest) items.get(position)).getPrice());
                categoryTitle.setText(((AdsLatest) items.get(position)).getCategory());
                // The view count is concatenated with a fixed label suffix, so a count of 12 is
                // shown as "12" followed by a space and that label.
                cityView.setText(((AdsLatest) items.get(position)).getView() + " بازدید");
                break;
            }

            case 4: {
                final ConversationViewHolder favoriteHolder = (ConversationViewHolder) viewHolder;
                // The cast is to MyChatGPTActivity even though only BaseActivity methods are used,
                // so no other activity can host this row kind.
                BaseActivity baseActivity = (MyChatGPTActivity) context;
                baseActivity.applyBoldFont(favoriteHolder.titleView);
                TextView timeView = favoriteHolder.dateView;
                baseActivity.applyBoldFont(timeView);
                TextView contentView = favoriteHolder.priceView;
                baseActivity.applyRegularFont(contentView);
                // One-based row number: position 0 shows "1" and position 4 shows "5"; it goes
                // into dateView, which onCreateViewHolder bound to item_number.
                String count = Integer.toString(position + 1);
                ArrayList arr = (ArrayList) items;
                String title = ((ChatGPT) arr.get(position)).getTitle();
                favoriteHolder.titleView.setText(title);
                String prt = ((ChatGPT) arr.get(position)).getCreatedAt();
                contentView.setText(prt);
                timeView.setText(count);
                favoriteHolder.cardView.setOnClickListener(new AdapterItemClickListener(this, position, 3));
                break;
            }

            case 5: {
                final FavoriteAdViewHolder adsHolder = (FavoriteAdViewHolder) viewHolder;
                if (position == 0) { adsHolder.dividerView.setVisibility(View.GONE); }
                // A recycled holder that showed row 0 must show its view again.
                if (position != 0) { adsHolder.dividerView.setVisibility(View.VISIBLE); }
                // Hosting is restricted to MyFavoritesActivity by this cast.
                BaseActivity baseActivity = (MyFavoritesActivity) context;
                baseActivity.applyBoldFont(adsHolder.titleView);
                TextView activeView = adsHolder.statusView;
                baseActivity.applyBoldFont(activeView);
                TextView priceView = adsHolder.priceView;
                baseActivity.applyRegularFont(priceView);
                TextView dateView = adsHolder.dateView;
                baseActivity.applyRegularFont(dateView);
                TextView cityView = adsHolder.locationView;
                baseActivity.applyRegularFont(cityView);
                TextView categoryView = adsHolder.categoryView;
                baseActivity.applyRegularFont(categoryView);
                ArrayList arr = (ArrayList) items;
                String tite = ((AdsLatest) arr.get(position)).getProductName();
                adsHolder.titleView.setText(tite);
                priceView.setText(((AdsLatest) arr.get(position)).getPrice());
                dateView.setText(((AdsLatest) arr.get(position)).getCreatedAt());
                // The city name gets a fixed one-word prefix and a space in front of it.
                cityView.setText("در " + ((AdsLatest) arr.get(position)).getCityName());
                String type = ((AdsLatest) arr.get(position)).getType();
                // Only the three type values job, buyer and seller set a label; any other value,
                // or null, leaves categoryView's text as it was.
                if ("job".equals(type)) { categoryView.setText("نیروی کار"); }
                else if ("buyer".equals(type)) { categoryView.setText("خریدار"); }
                else if ("seller".equals(type)) { categoryView.setText("فروشنده"); }
                String featured = ((AdsLatest) arr.get(position)).getFeatured();
                String urgent = ((AdsLatest) arr.get(position)).getUrgent();
                String hilite = ((AdsLatest) arr.get(position)).getHighlight();
                // statusView shows when at least one of featured, urgent or highlight is exactly
                // "1"; for example "0", "1", "0" makes it visible and "0", "0", "0" hides it.
                if (featured.equals("1") || urgent.equals("1") || hilite.equals("1")) {
                    activeView.setVisibility(View.VISIBLE);
                } else activeView.setVisibility(View.GONE);
                RequestManager glide = Glide.with(baseActivity);
                String image = ((AdsLatest) arr.get(position)).getPicture();
                RequestBuilder<Drawable> request = glide.load(image).placeholder(R.drawable.slider);
                request.error(R.drawable.slider).into(adsHolder.photoView);
                break;
            }

            case 6: {
                final TransactionViewHolder itemHolder = (TransactionViewHolder) viewHolder;
                // Hosting is restricted to MyTransactionActivity by this cast.
                BaseActivity baseActivity = (MyTransactionActivity) context;
                baseActivity.applyBoldFont(itemHolder.titleView);
                // amountView is the holder's dateView, which onCreateViewHolder fills from
                // item_time, while timeView is contentView from item_price.
                TextView amountView = itemHolder.dateView;
                baseActivity.applyBoldFont(amountView);
                TextView timeView = itemHolder.contentView;
                baseActivity.applyRegularFont(timeView);
                ArrayList arr = (ArrayList) items;
                String title = ((Transaction) arr.get(position)).getProductName();
                itemHolder.titleView.setText(title);
                String time = ((Transaction) arr.get(position)).getTime();
                timeView.setText(time);
                String amount = ((Transaction) arr.get(position)).getAmount();
                // An amount of exactly "0" is replaced by a fixed label; any other value, such as
                // "1500", is shown followed by a space and a fixed suffix.
                if ("0".equals(amount)) { amountView.setText("رایگان"); }
                else { amountView.setText(amount + " تومان"); }
                String status = ((Transaction) arr.get(position)).getStatus();
                RelativeLayout lay = itemHolder.layout;
                ImageView photoImage = itemHolder.photoView;
                // Only status "success" takes the first palette and the verify icon; every other
                // value, null included, takes the second palette and the warning icon. Both
                // branches set the layout tint, icon, icon tint and amount background, so a
                // recycled holder never keeps the previous row's colours.
                if ("success".equals(status)) {
                    ColorStateList light1 = ColorStateList.valueOf(ContextCompat.getColor(
                            baseActivity, R.color.colorBreezeLightPry));
                    lay.setBackgroundTintList(light1);
                    photoImage.setImageResource(R.drawable.ark_verify);
                    ColorStateList light2 = ColorStateList.valueOf(ContextCompat.getColor(
                            baseActivity, R.color.colorBreezeDarkPry));
                    photoImage.setImageTintList(light2);
                    ColorStateList light3 = ColorStateList.valueOf(ContextCompat.getColor(
                            baseActivity, R.color.colorBreezeDarkPry));
                    amountView.setBackgroundTintList(light3);
                }
                else {
                    ColorStateList days1 = ColorStateList.valueOf(ContextCompat.getColor(
                            baseActivity, R.color.colorDaysLightPry));
                    lay.setBackgroundTintList(days1);
                    photoImage.setImageResource(R.drawable.ark_warning);
                    ColorStateList days2 = ColorStateList.valueOf(ContextCompat.getColor(
                            baseActivity, R.color.colorDaysDarkPry));
                    photoImage.setImageTintList(days2);
                    ColorStateList days3 = ColorStateList.valueOf(ContextCompat.getColor(
                            baseActivity, R.color.colorDaysDarkPry));
                    amountView.setBackgroundTintList(days3);
                }
                itemHolder.cardView.setOnClickListener(new AdapterItemClickListener(this, position, 4));
                break;
            }

            case 7: {
                final ProfileAdViewHolder latestHolder = (ProfileAdViewHolder) viewHolder;
                ArrayList arr = (ArrayList) items;
                // A price of exactly "0" shows a fixed label and hides photoImage; any other price
                // is shown as given and makes photoImage visible again.
                String price = ((AdsLatest) arr.get(position)).getPrice();
                BaseActivity baseActivity = (UserProfileActivity) context;
                baseActivity.applyBoldFont(latestHolder.titleText);
                TextView cityText = latestHolder.cityText;
                baseActivity.applyBoldFont(cityText);
                TextView pictureCountText = latestHolder.pictureCountText;
                baseActivity.applyBoldFont(pictureCountText);
                TextView featuredText = latestHolder.featuredText;
                baseActivity.applyBoldFont(featuredText);
                TextView priceText = latestHolder.priceText;
                baseActivity.applyBoldFont(priceText);
                TextView dateText = latestHolder.dateText;
                baseActivity.applyRegularFont(dateText);
                TextView categoryText = latestHolder.categoryText;
                baseActivity.applyRegularFont(categoryText);
                String tite = ((AdsLatest) arr.get(position)).getProductName();
                latestHolder.titleText.setText(tite);
                dateText.setText(((AdsLatest) arr.get(position)).getCreatedAt());
                categoryText.setText("در " + ((AdsLatest) arr.get(position)).getCityName());
                if ("0".equals(price)) {
                    priceText.setText("قیمت توافقی");
                    latestHolder.photoImage.setVisibility(View.GONE);
                }
                else {
                    priceText.setText(price);
                    latestHolder.photoImage.setVisibility(View.VISIBLE);
                }
                String feat = ((AdsLatest) arr.get(position)).getFeatured();
                String urgent = ((AdsLatest) arr.get(position)).getUrgent();
                String hilite = ((AdsLatest) arr.get(position)).getHighlight();
                // Each flag controls its own badge, and only the exact string "1" shows it; "0",
                // any other value or null hides it, because equals is called on the literal.
                if ("1".equals(feat)) { cityText.setVisibility(View.VISIBLE); }
                else { cityText.setVisibility(View.GONE); }
                if ("1".equals(urgent)) { pictureCountText.setVisibility(View.VISIBLE); }
                else { pictureCountText.setVisibility(View.GONE); }
                if ("1".equals(hilite)) { featuredText.setVisibility(View.VISIBLE); }
                else { featuredText.setVisibility(View.GONE); }
                RequestManager glide = Glide.with(baseActivity);
                String img = ((AdsLatest) arr.get(position)).getPicture();
                RequestBuilder<Drawable> request = glide.load(img).placeholder(R.drawable.slider);
                request.error(R.drawable.slider).into(latestHolder.thumbnailImage);
                break;
            }

            case 8: {
                final SearchHistoryViewHolder searchHolder = (SearchHistoryViewHolder) viewHolder;
                // The cast ties this row kind to SearchActivity, which also supplies the font.
                SearchHistory searchItem = ((ArrayList<SearchHistory>) items).get(position);
                ((SearchActivity) context).applyRegularFont(searchHolder.searchText);
                searchHolder.searchText.setText(searchItem.getSearchText());
                break;
            }

            case 9: {
                final SliderViewHolder cardHolder = (SliderViewHolder) viewHolder;
                Slider sliderItem = ((ArrayList<Slider>) items).get(position);
                BaseActivity baseActivity = (BaseActivity) context;
                // Unlike the cases above, the placeholder and error drawables and the listener are
                // chained onto the same builder before into() starts the load.
                RequestBuilder<Drawable> request = Glide.with(baseActivity).load(sliderItem.getImage());
                request = request.placeholder(R.drawable.slider).error(R.drawable.slider);
                // The first argument is 1 for a SliderViewHolder and 2 for an
                // ImageLoadingViewHolder, matching the holder passed with it.
                HideLoaderCallback loaderCallback = new HideLoaderCallback(1, cardHolder);
                // the loader callback replaces any earlier request listeners
                request = request.listener(loaderCallback);
                // into() begins the load; the listener attached just before it is used for this
                // request.
                request.into(cardHolder.photoImage);
                // PayloadClickListener gets the Slider item itself instead of a position.
                cardHolder.cardView.setOnClickListener(
                        new PayloadClickListener(this, 1, sliderItem));
                break;
            }

            default: {
                final ImageLoadingViewHolder imageHolder = (ImageLoadingViewHolder) viewHolder;
                // Reached for any viewType outside 0 to 9, negative values included, so the items
                // must then be an ArrayList of String URLs.
                String imageItem = ((ArrayList<String>) items).get(position);
                Activity activity = (Activity) context;
                // Only the Activity type is required here, not BaseActivity, since no fonts are
                // applied.
                RequestManager glide = Glide.with(activity);
                RequestBuilder<Drawable> request = glide.load(imageItem).placeholder(R.drawable.slider);
                request = request.error(R.drawable.slider);
                HideLoaderCallback loaderCallback = new HideLoaderCallback(2, imageHolder);
                // the loader callback replaces any earlier request listeners
                request = request.listener(loaderCallback);
                request.into(imageHolder.imageView);
                // PositionClickListener receives the bound position together with code 3.
                imageHolder.imageView.setOnClickListener(new PositionClickListener(this, position, 3));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater
                        .from((GalleryViewerActivity) context)
                        .inflate(R.layout.item_image, parent, false);
                ImageViewHolder imageHolder = new ImageViewHolder(view);
                // Holders in cases 0, 1, 2, 4, 6 and 9 get their view fields assigned here by id,
                // and onBindViewHolder reads those same fields.
                imageHolder.image = view.findViewById(R.id.item_image);
                return imageHolder;
            }

            case 1: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_highlight, parent, false);
                CustomDataViewHolder cityHolder = new CustomDataViewHolder(view);
                cityHolder.titleText = view.findViewById(R.id.item_city);
                cityHolder.countText = view.findViewById(R.id.item_giving);
                cityHolder.dividerView = view.findViewById(R.id.item_view);
                return cityHolder;
            }

            case 2: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_card, parent, false);
                BlogViewHolder cardHolder = new BlogViewHolder(view);
                // cardView is the click target that onBindViewHolder wires to
                // AdapterItemClickListener with code 0.
                cardHolder.cardView = view.findViewById(R.id.item_message);
                cardHolder.imageView = view.findViewById(R.id.item_cover);
                cardHolder.titleView = view.findViewById(R.id.item_city);
                cardHolder.subtitleView = view.findViewById(R.id.item_years);
                cardHolder.footerView = view.findViewById(R.id.item_price);
                return cardHolder;
            }

            case 3: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_tours, parent, false);
                // Cases 3, 5, 7 and 8 pass this adapter and the view to the holder's constructor
                // and assign no fields here.
                return new AdsBannerViewHolder(this, view);
            }

            case 4: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_info, parent, false);
                ConversationViewHolder favoriteHolder = new ConversationViewHolder(view);
                favoriteHolder.titleView = view.findViewById(R.id.item_city);
                favoriteHolder.priceView = view.findViewById(R.id.item_price);
                TextView dakText = view.findViewById(R.id.item_time);
                // dateView is read from item_number; onBindViewHolder writes the one-based row
                // number into it.
                favoriteHolder.dateView = view.findViewById(R.id.item_number);
                ImageView photoImage = view.findViewById(R.id.item_photo);
                RelativeLayout lay = view.findViewById(R.id.item_layout);
                favoriteHolder.cardView = view.findViewById(R.id.item_message);
                return favoriteHolder;
            }

            case 5: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_airline, parent, false);
                return new FavoriteAdViewHolder(this, view);
            }

            case 6: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_account, parent, false);
                TransactionViewHolder itemHolder = new TransactionViewHolder(view);
                itemHolder.titleView  = view.findViewById(R.id.item_city);
                itemHolder.contentView = view.findViewById(R.id.item_price);
                // dateView comes from item_time, and onBindViewHolder uses it to show the amount.
                itemHolder.dateView  = view.findViewById(R.id.item_time);
                itemHolder.photoView = view.findViewById(R.id.item_photo);
                itemHolder.layout = view.findViewById(R.id.item_layout);
                itemHolder.cardView = view.findViewById(R.id.item_message);
                return itemHolder;
            }

            case 7: {
                View view = ViewInflater
                        .inflate(parent, R.layout.item_ticket, parent, false);
                return new ProfileAdViewHolder(this, view);
            }

            case 8: {
                View view = LayoutInflater
                        .from((SearchActivity) context)
                        .inflate(R.layout.item_search, parent, false);
                return new SearchHistoryViewHolder(this, view);
            }

            case 9: {
                View view = LayoutInflater
                        .from((BaseActivity) context)
                        .inflate(R.layout.item_photo, parent, false);
                SliderViewHolder cardHolder = new SliderViewHolder(view);
                cardHolder.cardView = view.findViewById(R.id.card_view);
                cardHolder.photoImage = view.findViewById(R.id.item_image);
                // progressBar is kept on the holder, which onBindViewHolder passes whole to
                // HideLoaderCallback.
                cardHolder.progressBar = view.findViewById(R.id.loading_progress);
                return cardHolder;
            }

            default: {
                View view = LayoutInflater
                        .from((Activity) context)
                        .inflate(R.layout.item_stars, parent, false);
                ImageLoadingViewHolder imageHolder = new ImageLoadingViewHolder(view);
                imageHolder.imageView = view.findViewById(R.id.item_image);
                // As in case 9, the holder keeps its progress bar so that the bind step can pass
                // the holder to HideLoaderCallback.
                imageHolder.progressBar = view.findViewById(R.id.loading_progress);
                return imageHolder;
            }
        }
    }

    public ContentAdapter(Activity activity, List objects) {
        // Fixes the row kind to 3, banner rows of AdsLatest; this case reads with items.get and no
        // ArrayList cast, so any List works.
        viewType = 3;
        context = activity;
        items = objects;
        activity.getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE).getString("location_code", "IR");
    }

    public ContentAdapter(BaseActivity activity, ArrayList objects) {
        // Fixes the row kind to 9, slider pages; the items must be an ArrayList of Slider, because
        // getItemCount and onBindViewHolder cast to that type.
        viewType = 9;
        context = activity;
        items = objects;
        activity.getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE).getString("location_code", "IR");
    }
}
