/*
 * Holds the corner and edge description of a shape and reads corner sizes from Material theme
 * attributes. fromAttributes takes the shape appearance and overlay style ids from a view's
 * attributes and passes them to createFromStyle. createFromStyle layers the two styles as themes
 * and reads each corner's size through getCornerSize into a ShapeAppearanceBuilder. isRoundRect
 * tests whether the model draws as a plain rounded rectangle, and toBuilder copies its twelve
 * fields back into a builder.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceModel {
    public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5f);
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment leftEdge;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;

    /**
     * Same defaults as the builder's no-argument constructor: rounded corners of size 0, which
     * look square, and plain edges.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.leftEdge = new EdgeTreatment();
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
    }

    /**
     * The overlay theme wraps the base one, so an attribute set in both styles takes the overlay's
     * value. An overlay id of 0 adds no layer.
     */
    public static ShapeAppearanceBuilder createFromStyle(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize cornerSize) {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, shapeAppearanceResId);
        int themeResourceId = shapeAppearanceOverlayResId;
        if (themeResourceId != 0) {
            contextWrapper = new ContextThemeWrapper(contextWrapper, themeResourceId);
        }
        // The finally recycles the TypedArray even if a read throws, and only after the builder is
        // filled.
        TypedArray a = contextWrapper.obtainStyledAttributes(com.google.android.material.R.styleable.ShapeAppearance);
        try {
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);
            // Sizes fall back in two steps: each corner's own size if set, else the shared size
            // read here, else the caller's cornerSize.
            CornerSize defaultCornerSize = ShapeAppearanceModel.getCornerSize(a, 5, cornerSize);
            CornerSize cornerSizeTopLeft = ShapeAppearanceModel.getCornerSize(a, 8, defaultCornerSize);
            CornerSize cornerSizeTopRight = ShapeAppearanceModel.getCornerSize(a, 9, defaultCornerSize);
            CornerSize cornerSizeBottomRight = ShapeAppearanceModel.getCornerSize(a, 7, defaultCornerSize);
            CornerSize cornerSizeBottomLeft = ShapeAppearanceModel.getCornerSize(a, 6, defaultCornerSize);
            // Corner treatments keep the builder's rounded defaults; only the four sizes come from
            // the style.
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            ShapeAppearanceBuilder.checkCornerTreatment(builder.topLeftCorner);
            builder.topLeftCornerSize = cornerSizeTopLeft;
            ShapeAppearanceBuilder.checkCornerTreatment(builder.topRightCorner);
            builder.topRightCornerSize = cornerSizeTopRight;
            ShapeAppearanceBuilder.checkCornerTreatment(builder.bottomRightCorner);
            builder.bottomRightCornerSize = cornerSizeBottomRight;
            ShapeAppearanceBuilder.checkCornerTreatment(builder.bottomLeftCorner);
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;
            return builder;
        } finally {
            a.recycle();
        }
    }

    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Zero-pixel fallback, so a corner with no size in either style comes out square.
        CornerSize cornerSize = new AbsoluteCornerSize(0);
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        // Only the two ids are needed, so the array is recycled before the styles are read.
        a.recycle();
        return ShapeAppearanceModel.createFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, cornerSize);
    }

    /**
     * TYPE_DIMENSION (5) gives an absolute pixel size and TYPE_FRACTION (6) gives a
     * RelativeCornerSize. An absent value or any other type returns defaultValue.
     */
    public static CornerSize getCornerSize(TypedArray a, int index, CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        int type = value.type;
        if (type == 5) {
            // Example: 8dp on a screen of density 2 gives AbsoluteCornerSize(16);
            // complexToDimensionPixelSize rounds to whole pixels.
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        }
        if (type != 6) {
            return defaultValue;
        }
        // getFraction(1, 1) turns 50% into 0.5.
        return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }

    /**
     * Edges must be exactly EdgeTreatment, since getClass rejects subclasses, while corners pass
     * as RoundedCornerTreatment or any subclass. All four sizes must resolve to the same value for
     * these bounds: 8, 8, 8, 8 gives true and 8, 8, 8, 4 gives false.
     */
    public final boolean isRoundRect(RectF bounds) {
        int edgesDefault = (this.bottomEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class)) ? 1 : 0;
        float cornerSize = this.topLeftCornerSize.getCornerSize(bounds);
        int sizesEqual = (this.topRightCornerSize.getCornerSize(bounds) == cornerSize && this.bottomLeftCornerSize.getCornerSize(bounds) == cornerSize && this.bottomRightCornerSize.getCornerSize(bounds) == cornerSize) ? 1 : 0;
        int cornersRounded = ((this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment)) ? 1 : 0;
        return edgesDefault != 0 && sizesEqual != 0 && cornersRounded != 0;
    }

    /**
     * Starts from the int constructor and assigns every field, so the builder refers to the same
     * treatment and size objects as this model.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.leftEdge = this.leftEdge;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        return builder;
    }

    // Leaves every field unset; the caller assigns all of them.
    public ShapeAppearanceModel(int unused) {}
}
