package app.dispatch;

import H0.E_2;

import O.B0_2;
import O.q_2;
import O.z0_2;

import O0.m_2;
import O0.u_2;

import O1.S0_2;

import O4.U_2;
import O4.l_2;

import X2.v_2;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import b3.s_2;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.VerifyOtpActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.SelectSubCategoryActivity;
import com.galvaza.petroshop.model.Account;
import com.galvaza.petroshop.model.AdsDetails;
import com.galvaza.petroshop.model.AdsDetailsCustomData;
import com.galvaza.petroshop.model.State;
import com.otaliastudios.cameraview.CameraView;

import e0.F_2;
import e0.S_2;

import g.C_2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import r0.z_2;

import z4.A_2;
import z4.p_2;
import z4.y_2;

public final class DispatchHolder
        implements m_2, O4.f_2, l_2, X3.b_2, K.a_2, j2.h, q_2, u0.j_2, j1.b_2 {
    public final int type;
    public Object value;
    public Object target;

    public DispatchHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public DispatchHolder(int type, Object target, Object value, boolean marker) {
        this.type = type;
        this.value = value;
        this.target = target;
    }

    public DispatchHolder(Object value, int type, Object target) {
        this.type = type;
        this.value = value;
        this.target = target;
    }

    public DispatchHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                value = new b1.h(1000L);
                target = c1.d_2.a(10, new q2.e_2(6));
                return;
            case 11:
                value = new Rect();
                target = new Rect();
                return;
            case 12:
                value = new ArrayList<>();
                target = new HashMap<>();
                return;
            case 15:
                value = new TreeMap<>();
                target = new TreeMap<>();
                return;
            default:
                value = new I0.c_2(null);
                target = new HashMap<>();
                return;
        }
    }

    public DispatchHolder(b.g_2 registry, String key, A2.b_2 contract) {
        type = 16;
        this.target = registry;
        this.value = key;
    }

    public DispatchHolder(F_2 fragmentManager) {
        type = 18;
        value = new CopyOnWriteArrayList<>();
        this.target = fragmentManager;
    }

    public DispatchHolder(Context context) {
        type = 19;
        target = null;
        this.value = context;
    }

    public DispatchHolder(ArrayList colors, ArrayList positions) {
        type = 1;
        int size = colors.size();
        value = new int[size];
        target = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) value)[i] = (Integer) colors.get(i);
            ((float[]) target)[i] = (Float) positions.get(i);
        }
    }

    public DispatchHolder(int startColor, int endColor) {
        type = 1;
        value = new int[]{startColor, endColor};
        target = new float[]{0.0F, 1.0F};
    }

    public DispatchHolder(int startColor, int centerColor, int endColor) {
        type = 1;
        value = new int[]{startColor, centerColor, endColor};
        target = new float[]{0.0F, 0.5F, 1.0F};
    }

    public DispatchHolder(EditText editText) {
        type = 14;
        this.value = editText;
        b0.i watcher = new b0.i(editText);
        target = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily create the shared editable factory once
        if (b0.a_2.b == null) {
            Object lock = b0.a_2.a;
            synchronized (lock) {
                if (b0.a_2.b == null) {
                    b0.a_2 factory = new b0.a_2();
                    try {
                        b0.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                b0.a_2.class.getClassLoader());
                    } catch (Throwable e) {
                    }
                    b0.a_2.b = factory;
                }
            }
        }
        editText.setEditableFactory(b0.a_2.b);
    }

    public DispatchHolder(CameraView cameraView) {
        type = 0;
        this.target = cameraView;
        value = c_2.a(DispatchHolder.class.getSimpleName());
    }

    @Override
    public void a(O4.c_2 call, U_2 response) {
        switch (type) {
            case 8:
                ((O4.n_2) target).n.execute(new O4.m_2(this, (O4.f_2) value, response, 0));
                break;
            case 22:
                if (((y_2) response.o).e()) {
                    List itemList = (List) response.p;
                    if (itemList != null) {
                        if (itemList.isEmpty()) {
                            ((HomeActivity) target).itemsShimmer.c();
                            ((HomeActivity) target).itemsShimmer.setVisibility(View.GONE);
                            ((HomeActivity) target).itemsSection.setVisibility(View.GONE);
                        } else {
                            ((HomeActivity) target).itemsShimmer.c();
                            ((HomeActivity) target).itemsShimmer.setVisibility(View.GONE);
                            ((HomeActivity) target).itemsRecycler.setVisibility(View.VISIBLE);
                            ((HomeActivity) target).itemsList.addAll(itemList);
                            ((l3.b_2) value).d();
                        }
                    }
                }
                break;
            case 23:
                if (((y_2) response.o).e()) {
                    List secondaryList = (List) response.p;
                    if (secondaryList != null) {
                        if (secondaryList.isEmpty()) {
                            ((HomeActivity) target).secondaryRecycler.setVisibility(View.GONE);
                        } else {
                            ((HomeActivity) target).secondaryRecycler.setVisibility(View.VISIBLE);
                            z_2 adapter = new l3.b_2(((HomeActivity) target), secondaryList, new k3.h(1, this), 2);
                            ((HomeActivity) target).secondaryRecycler.setAdapter(adapter);
                            adapter.d();
                        }
                    }
                }
                break;
            case 24:
                if (response.p != null) {
                    if (((y_2) response.o).e()) {
                        State stateResponse = (State) response.p;
                        String strClick = "استان " + stateResponse.getName();
                        ((MaterialButton) value).setText(strClick);
                        String strHint = " استان " + stateResponse.getName();
                        ((EditText) target).setHint(strHint);
                    }
                }
                break;
            case 25:
                android.util.Log.d("Slider", "API call successful");
                if (((y_2) response.o).e() && response.p != null) {
                    List sliderList = (List) response.p;
                    android.util.Log.d("Slider", "Slider list size: " + sliderList.size());

                    if (sliderList.size() == 0) {
                        android.util.Log.d("Slider", "Slider list is empty");
                        ((HomeActivity) target).sliderSection.setVisibility(View.GONE);
                        ((HomeActivity) target).sliderShimmer.c();
                    } else {
                        android.util.Log.d("Slider", "Slider list has items");
                        ((HomeActivity) target).sliderShimmer.c();
                        ((HomeActivity) target).sliderShimmer.setVisibility(View.GONE);
                        ((HomeActivity) target).sliderPager.setVisibility(View.VISIBLE);
                        ((HomeActivity) target).sliderIndicator.setVisibility(View.VISIBLE);

                        k3.e_2 adapterSlider = (k3.e_2) value;
                        ((ArrayList) adapterSlider.e).clear();
                        ((ArrayList) adapterSlider.e).addAll(sliderList);
                        adapterSlider.d();
                        ((HomeActivity) target).sliderPager.setCurrentItem(0);
                        new n3.a_2(((HomeActivity) target).sliderPager, ((HomeActivity) target).q);
                    }
                } else {
                    android.util.Log.d("Slider", "Response not successful or body is null");
                    ((HomeActivity) target).sliderSection.setVisibility(View.GONE);
                }
                break;
            case 26:
                if (((y_2) response.o).e() && response.p != null) {
                    Account accountResponse = (Account) response.p;
                    String status = accountResponse.getValue();
                    accountResponse.getMessage();

                    boolean isSuccess = "success".equals(status);
                    if (isSuccess) {
                        Intent intent = new Intent(((SendOtpActivity) target), VerifyOtpActivity.class);
                        intent.putExtra("mobile_no", ((String) value));
                        ((SendOtpActivity) target).startActivity(intent);
                        ((SendOtpActivity) target).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        ((SendOtpActivity) target).finish();
                    }
                } else {
                    ((SendOtpActivity) target).setLoading(false);
                    ((SendOtpActivity) target).showToastRes(2131755433);
                }
                break;
            default:
                if (response.p != null && ((y_2) response.o).e()) {
                    AdsDetails adsResponse = (AdsDetails) response.p;
                    String status = adsResponse.getValue();
                    boolean isSuccess = "success".equals(status);
                    if (isSuccess) {
                        ((DetailActivity) target).swipeRefresh.setRefreshing(false);
                        ((DetailActivity) target).swipeRefresh.setEnabled(false);
                        ((DetailActivity) target).loadingView.setVisibility(View.GONE);
                        ((DetailActivity) target).scrollView.setVisibility(View.VISIBLE);
                        ((DetailActivity) target).contentLayout.setVisibility(View.VISIBLE);
                        ((DetailActivity) target).bottomBar.setVisibility(View.VISIBLE);
                        List<String> images = adsResponse.getImages();
                        ((DetailActivity) target).adTitle = adsResponse.getTitle();
                        String price = adsResponse.getPrice();
                        String id = adsResponse.getId();
                        String slug = adsResponse.getSlug();
                        String catId = adsResponse.getCatId();
                        String subCatId = adsResponse.getSubCatId();
                        String category = adsResponse.getCategory();
                        String subCategory = adsResponse.getSubCategory();
                        String createdAt = adsResponse.getCreatedAt();
                        String view = adsResponse.getView();
                        String stateName = adsResponse.getStateName();
                        String cityName = adsResponse.getCityName();
                        String description = adsResponse.getDescription();
                        adsResponse.getLatitude();
                        adsResponse.getLongitude();
                        String ownerName = adsResponse.getOwnerName();
                        String ownerFamily = adsResponse.getOwnerFamily();
                        String ownerImage = adsResponse.getOwnerImage();
                        String ownerLastSeen = adsResponse.getOwnerLastSeen();
                        String ownerMobile = adsResponse.getOwnerMobile();
                        String ownerId = adsResponse.getOwnerId();
                        String ownerStatus = adsResponse.getOwnerStatus();
                        boolean checkMembership = adsResponse.getCheckMembership();
                        int picCount = adsResponse.getPicCount();
                        ((DetailActivity) target).isFavorite = adsResponse.getFavorite();
                        List<AdsDetailsCustomData> customDataList = adsResponse.getCustomData();
                        if (customDataList != null && customDataList.size() > 0) {
                            ((DetailActivity) target).customDataRecycler.setVisibility(View.VISIBLE);
                            k3.e_2 recyclerViewAdapter = new k3.e_2(1);
                            recyclerViewAdapter.f = ((DetailActivity) target);
                            recyclerViewAdapter.e = customDataList;
                            ((DetailActivity) target).customDataRecycler.setAdapter(recyclerViewAdapter);
                            ((DetailActivity) target).customDataRecycler.setLayoutManager(new LinearLayoutManager(1));
                        } else {
                            ((DetailActivity) target).customDataRecycler.setVisibility(View.GONE);
                        }
                        LinearLayout fabLayout = ((DetailActivity) target).findViewById(R.id.floating_buttons);
                        View coverView = ((DetailActivity) target).findViewById(R.id.cover_view);
                        ((DetailActivity) target).goToTopText = ((DetailActivity) target).findViewById(R.id.gotoTop);
                        ((DetailActivity) target).shareButton = ((DetailActivity) target).findViewById(R.id.share);
                        ((DetailActivity) target).reportButton = ((DetailActivity) target).findViewById(R.id.report);
                        ((DetailActivity) target).favoriteButton = ((DetailActivity) target).findViewById(R.id.favorite);
                        ((DetailActivity) target).bindScrollToTop(((DetailActivity) target).goToTopText);
                        if (((DetailActivity) target).isFavorite) {
                            ((DetailActivity) target).favoriteButton.setIconResource(2131165436);
                            ((DetailActivity) target).favoriteButton.setIconTintResource(2131034914);
                        } else {
                            ((DetailActivity) target).favoriteButton.setIconResource(2131165468);
                            ((DetailActivity) target).favoriteButton.setIconTintResource(2131034933);
                        }
                        ((DetailActivity) target).scrollView.setOnScrollChangeListener(new m1.c_2(((DetailActivity) target), fabLayout, coverView));
                        ((DetailActivity) target).shareButton.setOnClickListener(new m3.o_2(((DetailActivity) target), 0));
                        ((DetailActivity) target).favoriteButton.setOnClickListener(new m3.o_2(((DetailActivity) target), 1));
                        ((DetailActivity) target).reportButton.setOnClickListener(new m3.o_2(((DetailActivity) target), 2));

                        ((DetailActivity) target).titleText.setText(((DetailActivity) target).adTitle);
                        if ("0".equals(price)) {
                            ((DetailActivity) target).priceText.setText("قیمت توافقی");
                            ((DetailActivity) target).currencyText.setVisibility(View.GONE);
                        } else {
                            ((DetailActivity) target).priceText.setText(price);
                            ((DetailActivity) target).currencyText.setVisibility(View.VISIBLE);
                        }
                        if ("1".equals(ownerStatus)) {
                            ((DetailActivity) target).verifiedBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).verifiedBadge.setVisibility(View.GONE);
                        }
                        ((DetailActivity) target).categoryText.setText(category + "، " + subCategory);
                        ((DetailActivity) target).dateText.setText(createdAt);
                        ((DetailActivity) target).viewCountText.setText(view);
                        ((DetailActivity) target).locationText.setText(stateName + "، " + cityName);

                        String fontFile = "<html><head><style type='text/css'>" +
                                "@font-face {" +
                                "    font-family: 'MyCustomFont';" +
                                "    src: url('file:///android_asset/fonts/iranyekanwebregular.ttf');" +
                                "}" +
                                "body { font-family: 'MyCustomFont', Arial, sans-serif; font-size: 14px; line-height: 2.4; text-align: justify; }" +
                                "body[dir='rtl'] { direction: rtl; }" +
                                "p { margin-bottom: 10px; }" + // Add some margin to paragraph tags
                                "img { max-width: 100%; height: auto; }" + // Make sure images are responsive
                                "</style></head><body dir='rtl'>";
                        String htmlContent = fontFile + description + "</body></html>";

                        ((DetailActivity) target).descriptionWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

                        ((DetailActivity) target).adIdText.setText("شناسه آگهی: " + slug);
                        if (picCount == 0) {
                            ((DetailActivity) target).picCountText.setText("بدون عکس");
                        } else {
                            ((DetailActivity) target).picCountText.setText(picCount + " عکس");
                        }
                        k3.e_2 adapterSlider = (k3.e_2) value;
                        ((ArrayList) adapterSlider.e).clear();
                        ((ArrayList) adapterSlider.e).addAll(images);
                        adapterSlider.d();
                        ((DetailActivity) target).imageIndicator.b(((DetailActivity) target).imagePager);
                        ((DetailActivity) target).imagePager.setCurrentItem(0);
                        new n3.a_2(((DetailActivity) target).imagePager, ((DetailActivity) target).q);

                        if ("1".equals(adsResponse.getFeatured())) {
                            ((DetailActivity) target).featuredBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).featuredBadge.setVisibility(View.GONE);
                        }
                        if ("1".equals(adsResponse.getUrgent())) {
                            ((DetailActivity) target).urgentBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).urgentBadge.setVisibility(View.GONE);
                        }

                        if ("1".equals(adsResponse.getHighlight())) {
                            ((DetailActivity) target).highlightBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).highlightBadge.setVisibility(View.GONE);
                        }
                        ((com.bumptech.glide.i) ((com.bumptech.glide.i) com.bumptech.glide.b_2.c(((DetailActivity) target)).d(((DetailActivity) target))
                                .h(ownerImage).m(2131165582)).g(2131165582)).y(((DetailActivity) target).ownerImageView);
                        ((DetailActivity) target).ownerNameText.setText(ownerName + ' ' + ownerFamily);
                        ((DetailActivity) target).ownerLastSeenText.setText("آخرین فعالیت " + ownerLastSeen);
                        ((DetailActivity) target).shareUrl = "https://shop.example/ads/" + slug;
                        ((DetailActivity) target).messageButton.setOnClickListener(new m3.m_2(this, checkMembership, id, ownerName));
                        ((DetailActivity) target).callButton.setOnClickListener(new m3.c_2(1, this, ownerName, ownerMobile));
                        ((DetailActivity) target).ownerProfileView.setOnClickListener(new k3.c_2(this, 9, ownerId));
                        ((DetailActivity) target).moreAdsButton.setOnClickListener(new C_2(this, catId, subCatId, slug));
                        if (((DetailActivity) target).locationCode.equals("IR")) {
                            ((DetailActivity) target).similarAdsTitle.setText("آگهی\u200cهای مشابه " + category + " در همه ایران");
                            DetailActivity.loadRelatedAds(((DetailActivity) target), ((DetailActivity) target).countryId, "", "", catId, subCatId);
                        } else if (((DetailActivity) target).locationCode.startsWith("IR.")) {
                            ((DetailActivity) target).similarAdsTitle.setText("آگهی\u200cهای مشابه " + category + " در استان " + stateName);
                            DetailActivity.loadRelatedAds(((DetailActivity) target), ((DetailActivity) target).countryId, ((DetailActivity) target).stateId, "", catId, subCatId);
                        } else {
                            ((DetailActivity) target).similarAdsTitle.setText("آگهی\u200cهای مشابه " + category + " در شهر " + cityName);
                            DetailActivity.loadRelatedAds(((DetailActivity) target), ((DetailActivity) target).countryId, ((DetailActivity) target).stateId, ((DetailActivity) target).cityId, catId, subCatId);
                        }
                    } else {
                        ((DetailActivity) target).showToast("آگهی یافت نشد");
                        ((DetailActivity) target).onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public void c(O4.c_2 call, Throwable th) {
        switch (type) {
            case 8:
                ((O4.n_2) target).n.execute(new O4.m_2(this, (O4.f_2) value, th, 1));
                break;
            case 22:
                Toast.makeText(((HomeActivity) target), 2131755546, Toast.LENGTH_SHORT).show();
                Log.d("Error : ", th.toString());
                break;
            case 23:
                ((HomeActivity) target).showToastRes(2131755546);
                break;
            case 24:
                break;
            case 25:
                android.util.Log.e("Slider", "API call failed: " + th.getMessage());
                ((HomeActivity) target).showToastRes(2131755546);
                ((HomeActivity) target).sliderSection.setVisibility(View.GONE);
                break;
            case 26:
                ((SendOtpActivity) target).setLoading(false);
                ((SendOtpActivity) target).showToastRes(2131755433);
                break;
            default:
                ((DetailActivity) target).showToastRes(2131755433);
                break;
        }
    }

    private final void ignoreFailure(O4.c_2 call, Throwable th) {
    }

    public void propagateActive(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateActive(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagatePreAttached(boolean z) {
        F_2 fragmentManager = (F_2) this.target;
        g.i hostContext = fragmentManager.t.q;
        e0.q_2 parent = fragmentManager.v;
        if (parent != null) {
            parent.k().l.propagatePreAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateAttached(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateCreated(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateDestroyed(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateDetached(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateDetached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagatePaused(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagatePaused(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateReady(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateReady(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateResumed(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateResumed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateSaved(boolean z) {
        F_2 fragmentManager = (F_2) this.target;
        g.i hostContext = fragmentManager.t.q;
        e0.q_2 parent = fragmentManager.v;
        if (parent != null) {
            parent.k().l.propagateSaved(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateShown(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateShown(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateStarted(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateStarted(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateStopped(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateStopped(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public CctBackendFactory createBackend(String str) {
        if (((Map) target) == null) {
            Context context = (Context) value;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map unmodifiableMap = Collections.emptyMap();
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                HashMap hashMap = new HashMap();
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
                unmodifiableMap = hashMap;
            }
            this.target = unmodifiableMap;
        }
        String string = (String) ((Map) this.target).get(str);
        if (string == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(string).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + string + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + string + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + string + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate " + string, e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate " + string, e5);
            return null;
        }
    }

    public Object pollRecycled(I0.h key) {
        HashMap hashMap = (HashMap) target;
        I0.c_2 entry = (I0.c_2) hashMap.get(key);
        if (entry == null) {
            entry = new I0.c_2(key);
            hashMap.put(key, entry);
        } else {
            key.a();
        }
        // Unlink the entry and relink it right after the head
        I0.c_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        entry.d = (I0.c_2) value;
        entry.c = entry.d.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList arrayList = entry.b;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            return entry.b.remove(size - 1);
        }
        return null;
    }

    public synchronized List getListFor(String str) {
        if (!((ArrayList) value).contains(str)) {
            ((ArrayList) value).add(str);
        }
        List list = (List) ((HashMap) target).get(str);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) target).put(str, list);
        }
        return list;
    }

    public synchronized ArrayList findSubtypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        for (String str : (ArrayList<String>) value) {
            List list = (List) ((HashMap) this.target).get(str);
            if (list != null) {
                for (W0.c_2 entry : (List<W0.c_2>) list) {
                    if (entry.a.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.b) && !arrayList.contains(entry.b)) {
                        arrayList.add(entry.b);
                    }
                }
            }
        }
        return arrayList;
    }

    public String computeDigest(E0.e_2 key) {
        String str;
        synchronized (((b1.h) value)) {
            str = (String) ((b1.h) value).a(key);
        }
        if (str == null) {
            J0.g_2 container = (J0.g_2) ((H0.c_2) target).o();
            try {
                key.a(container.n);
                byte[] digest = container.n.digest();
                // Hex-encode the digest into the shared buffer
                char[] hexBuffer = b1.l_2.b;
                synchronized (hexBuffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int index = i * 2;
                        char[] hexDigits = b1.l_2.a;
                        hexBuffer[index] = hexDigits[(b & 0xff) >>> 4];
                        hexBuffer[index + 1] = hexDigits[b & 0xf];
                    }
                    str = new String(hexBuffer);
                }
            } finally {
                ((H0.c_2) target).H(container);
            }
        }
        synchronized (((b1.h) value)) {
            ((b1.h) value).d(key, str);
        }
        return str;
    }

    public void propagateHidden(boolean z) {
        e0.q_2 parent = ((F_2) this.target).v;
        if (parent != null) {
            parent.k().l.propagateHidden(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void onPreviewSizeChanged() {
        CameraView cameraView = (CameraView) this.target;
        O3.b_2 previewSize = cameraView.B.l(3);
        if (previewSize == null) {
            throw new RuntimeException("Preview stream size should not be null here.");
        }
        boolean unchanged = previewSize.equals(cameraView.C);
        c_2 logger = (c_2) this.value;
        if (unchanged) {
            logger.b(1, "onCameraPreviewStreamSizeChanged:", "swallowing because the preview size has not changed.", previewSize);
        } else {
            logger.b(1, "onCameraPreviewStreamSizeChanged: posting a requestLayout call.", "Preview stream size:", previewSize);
            cameraView.w.post(new g_2(this, 7, (byte) 0));
        }
    }

    public void putValue(I0.h key, Object obj) {
        HashMap hashMap = (HashMap) target;
        I0.c_2 entry = (I0.c_2) hashMap.get(key);
        if (entry == null) {
            entry = new I0.c_2(key);
            entry.d = entry;
            // Link the new entry in just before the head
            I0.c_2 head = (I0.c_2) value;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            hashMap.put(key, entry);
        } else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(obj);
    }

    public Object takeLast() {
        I0.c_2 head = (I0.c_2) value;
        for (I0.c_2 entry = head.d; !entry.equals(head); entry = entry.d) {
            ArrayList arrayList = entry.b;
            int size = arrayList != null ? arrayList.size() : 0;
            Object remove = size > 0 ? entry.b.remove(size - 1) : null;
            if (remove != null) {
                return remove;
            }
            // Drop the empty entry from the list and the key map
            entry.d.c = entry.c;
            entry.c.d = entry.d;
            I0.h key = entry.a;
            ((HashMap) target).remove(key);
            key.a();
        }
        return null;
    }

    @Override
    public String toString() {
        switch (type) {
            case 2:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                I0.c_2 head = (I0.c_2) value;
                boolean z = false;
                I0.c_2 entry = head.c;
                while (!entry.equals(head)) {
                    z = true;
                    sb.append('{');
                    sb.append(entry.a);
                    sb.append(':');
                    ArrayList arrayList = entry.b;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    entry = entry.c;
                }
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 4:
                return "Bounds{lower=" + value + " upper=" + target + "}";
            default:
                return super.toString();
        }
    }

    public void dispatchError(a_2 error) {
        c_2 logger = (c_2) this.value;
        logger.b(1, "dispatchError", error);
        ((CameraView) this.target).w.post(new g_2(this, error, 2));
    }

    public void dispatchFocusEnd(H3.a_2 gesture, boolean z, PointF pointF) {
        c_2 logger = (c_2) this.value;
        logger.b(1, "dispatchOnFocusEnd", gesture, Boolean.valueOf(z), pointF);
        ((CameraView) this.target).w.post(new S0_2(this, z, gesture, pointF));
    }

    public void dispatchFrame(G3.b_2 frame) {
        c_2 logger = (c_2) this.value;
        logger.b(0, "dispatchFrame:", frame.a(), "processors:", ((CameraView) this.target).F.size());
        if (((CameraView) this.target).F.isEmpty()) {
            frame.b();
        } else {
            ((CameraView) this.target).x.execute(new S1.n_2(this, 8, frame));
        }
    }

    @Override
    public int d() {
        View fab = (ExtendedFloatingActionButton) this.target;
        boolean z = fab.getParent() instanceof View;
        j2.c_2 size = (j2.c_2) this.value;
        if (!z) {
            return size.d();
        }
        View view = (View) fab.getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return size.d();
        }
        int horizontalPadding = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.MarginLayoutParams marginParams;
        int horizontalMargin;
        if (fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams()) != null) {
            horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
        } else {
            horizontalMargin = 0;
        }
        return view.getWidth() - horizontalMargin - horizontalPadding;
    }

    @Override
    public int e() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.target;
        int i = fab.U;
        View view = ((j2.c_2) this.value).o;
        if (i == -1) {
            if (!(fab.getParent() instanceof View)) {
                return view.getMeasuredHeight();
            }
            View parent = (View) fab.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return view.getMeasuredHeight();
            }
            int verticalPadding = parent.getPaddingBottom() + parent.getPaddingTop();
            ViewGroup.MarginLayoutParams marginParams;
            int verticalMargin;
            if (fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams()) != null) {
                verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
            } else {
                verticalMargin = 0;
            }
            return parent.getHeight() - verticalMargin - verticalPadding;
        } else if (i == 0 || i == -2) {
            return view.getMeasuredHeight();
        } else {
            return i;
        }
    }

    @Override
    public ViewGroup.LayoutParams n() {
        int i = ((ExtendedFloatingActionButton) this.target).U;
        return new ViewGroup.LayoutParams(-1, i == 0 ? -2 : i);
    }

    @Override
    public int l() {
        return ((ExtendedFloatingActionButton) this.target).M;
    }

    @Override
    public int h() {
        return ((ExtendedFloatingActionButton) this.target).N;
    }

    @Override
    public void q() {
        ((Animator) value).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + (S_2) target + " has been canceled.");
        }
    }

    @Override
    public Object r(Object obj) {
        A_2 responseBody = (A_2) obj;
        z4.z_2 reader = responseBody.n;
        if (reader == null) {
            M4.i source = responseBody.h();
            p_2 contentType = responseBody.e();
            Charset charset;
            if (contentType == null || (charset = contentType.a(s4.a_2.a)) == null) {
                charset = s4.a_2.a;
            }
            reader = new z4.z_2(source, charset);
            responseBody.n = reader;
        }
        b3.k_2 gson = (b3.k_2) this.value;
        i3.a_2 jsonReader = new i3.a_2(reader);
        jsonReader.o = gson.f;
        Object result;
        try {
            result = ((s_2) target).a(jsonReader);
            // 10 marks the end of the JSON document
            if (jsonReader.H() != 10) {
                throw new b3.n_2("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }

    @Override
    public Object get() {
        d3.e_2 clock = new d3.e_2(7);
        com.google.android.material.datepicker.c_2 uptimeClock = new com.google.android.material.datepicker.c_2(7);
        o1.a_2 config = o1.a_2.f;
        Object store = ((i1.e_2) this.value).get();
        return new o1.h(clock, uptimeClock, config, (o1.j_2) store, (Z3.a_2) this.target);
    }

    @Override
    public B0_2 j(View view, B0_2 insets) {
        F1.d_2 initialPadding = (F1.d_2) this.target;
        int startPadding = initialPadding.a;
        E_2 callback = (E_2) this.value;
        z0_2 impl = insets.a;
        G.c_2 systemBars = impl.f(7);
        G.c_2 gestures = impl.f(32);
        int topInset = systemBars.b;
        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.b;
        behavior.w = topInset;
        boolean isRtl = k2.k_2.f(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean bottomPaddingEnabled = behavior.o;
        if (bottomPaddingEnabled) {
            paddingBottom = (behavior.v = insets.a()) + initialPadding.c;
        }
        int endPadding = initialPadding.b;
        int leftInset = systemBars.a;
        if (behavior.p) {
            paddingLeft = (isRtl ? endPadding : startPadding) + leftInset;
        }
        int rightInset = systemBars.c;
        if (behavior.q) {
            paddingRight = (!isRtl ? endPadding : startPadding) + rightInset;
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        if (behavior.s && marginParams.leftMargin != leftInset) {
            marginParams.leftMargin = leftInset;
            changed = true;
        }
        if (behavior.t && marginParams.rightMargin != rightInset) {
            marginParams.rightMargin = rightInset;
            changed = true;
        }
        if (behavior.u && marginParams.topMargin != systemBars.b) {
            marginParams.topMargin = systemBars.b;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(marginParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean applyGestureInsets = callback.a;
        if (applyGestureInsets) {
            behavior.m = gestures.d;
        }
        if (bottomPaddingEnabled || applyGestureInsets) {
            behavior.P();
        }
        return insets;
    }

    public void cleanupRequest() {
        b.g_2 registry = (b.g_2) this.target;
        ArrayList arrayList = registry.d;
        String str = (String) value;
        if (!arrayList.contains(str)) {
            Integer num = (Integer) registry.b.remove(str);
            if (num != null) {
                registry.a.remove(num);
            }
        }
        registry.e.remove(str);
        HashMap hashMap = registry.f;
        if (hashMap.containsKey(str)) {
            StringBuilder sb = new StringBuilder("Dropping pending result for request ");
            sb.append(str);
            sb.append(": ");
            sb.append(hashMap.get(str));
            Log.w("ActivityResultRegistry", sb.toString());
            hashMap.remove(str);
        }
        Bundle bundle = registry.g;
        if (bundle.containsKey(str)) {
            StringBuilder sb2 = new StringBuilder("Dropping pending result for request ");
            sb2.append(str);
            sb2.append(": ");
            sb2.append(bundle.getParcelable(str));
            Log.w("ActivityResultRegistry", sb2.toString());
            bundle.remove(str);
        }
        if (registry.c.get(str) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public void k() {
        Y3.d_2 listener = (Y3.d_2) value;
        if (listener != null) {
            ViewPager viewPager = (ViewPager) this.target;
            ArrayList arrayList = viewPager.g0;
            if (arrayList != null) {
                arrayList.remove(listener);
            }
        }
    }

    public void evaluateSequence(v_2 scope, H0.c_2 event) {
        T2_2 wrapped = new T2_2(event);
        Iterator it = ((TreeMap) value).keySet().iterator();
        while (true) {
            boolean z = true;
            if (it.hasNext()) {
                Integer num = (Integer) it.next();
                com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) event.p).clone();
                n_2 result = ((o_2) ((TreeMap) value).get(num)).a(scope, Collections.singletonList(wrapped));
                int i = -1;
                if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                    i = P_2.k(((com.google.android.gms.internal.measurement.g_2) result).n);
                }
                if (i != 2) {
                    if (i != -1) {
                        z = false;
                    }
                }
                if (z) {
                    event.p = snapshot;
                }
            } else {
                Iterator it2 = ((TreeMap) this.target).keySet().iterator();
                while (it2.hasNext()) {
                    n_2 result2 = ((o_2) ((TreeMap) this.target).get((Integer) it2.next())).a(scope, Collections.singletonList(wrapped));
                    if (result2 instanceof com.google.android.gms.internal.measurement.g_2) {
                        P_2.k(((com.google.android.gms.internal.measurement.g_2) result2).n);
                    }
                }
                return;
            }
        }
    }

    @Override
    public int getCount() {
        return ((ViewPager) this.target).getAdapter() != null ? 5 : 0;
    }

    @Override
    public int f() {
        return ((ViewPager) this.target).getCurrentItem();
    }

    @Override
    public void m() {
        int mode = SelectSubCategoryActivity.mode;
        ((SelectSubCategoryActivity) this.target).loadSubCategories((String) value, "");
    }

    @Override
    public void o(X3.g_2 onPageChangeListenerHelper) {
        m4.e_2.e(onPageChangeListenerHelper, "onPageChangeListenerHelper");
        Y3.d_2 listener = (Y3.d_2) (value = new Y3.d_2(onPageChangeListenerHelper));
        ViewPager viewPager = (ViewPager) this.target;
        if (viewPager.g0 == null) {
            viewPager.g0 = new ArrayList();
        }
        viewPager.g0.add(listener);
    }

    @Override
    public void i(I0.a_2 bitmapPool, Bitmap bitmap) {
        try {
            IOException io = ((b1.e_2) this.target).o;
            if (io != null) {
                if (bitmap != null) {
                    bitmapPool.h(bitmap);
                }
                throw io;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean p() {
        ViewPager viewPager = (ViewPager) this.target;
        m4.e_2.e(viewPager, "<this>");
        if (viewPager.getAdapter() != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        ViewPager viewPager = (ViewPager) this.target;
        if (viewPager != null) {
            viewPager.getAdapter();
        }
        return false;
    }

    @Override
    public void s() {
        u_2 stream = (u_2) this.value;
        synchronized (stream) {
            stream.p = stream.n.length;
        }
    }

    @Override
    public void g(int i) {
        ViewPager viewPager = (ViewPager) this.target;
        viewPager.H = false;
        viewPager.u(i, 0, true, false);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
