/*
 * Builds the outline Path of a ShapeAppearanceModel inside given bounds. calculatePath first asks
 * each corner treatment for its path and places it at its corner with a translate-and-rotate
 * matrix. An edge matrix then starts at that corner's mapped end point. A second pass walks the
 * corners in order, appending each corner and then a straight edge to the next corner's start, and
 * reports both to an optional PathListener. An edge that overlaps a corner shape goes into a
 * separate path that is unioned in at the end. Paths, points and matrices are fields reused on
 * every call, so one instance serves one calculation at a time.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.shape.ShapePath;

import java.util.ArrayList;

public final class ShapePathProvider {
    /**
     * Set to true in the only constructor, so calculatePath always runs the corner intersection
     * test.
     */
    public final boolean edgeShadowEnabled;
    public final ShapePath cornerPath;
    public final Path cornerCutPath;
    /**
     * Holds the next corner's start point while scratchPoints holds the current corner's end, for
     * the edge length.
     */
    public final float[] scratchFloats;
    public final float[] scratchPoints;
    public final PointF tempPoint;
    /**
     * Indexed 0 to 3 clockwise from top right, filled again on every calculatePath.
     */
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final Path interiorPath;
    public final Path boundsPath;
    public final Path intersectPath;

    /**
     * Intersects path in place with the corner shape at cornerIndex, so the caller's path is
     * changed. The result is true exactly when the intersection's bounds are non-empty.
     */
    public final boolean intersectsCorner(Path path, int cornerIndex) {
        Path cornerShape = this.intersectPath;
        cornerShape.reset();
        ShapePath shapePath = this.cornerPaths[cornerIndex];
        Matrix matrix = this.cornerTransforms[cornerIndex];
        shapePath.applyToPath(matrix, cornerShape);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        cornerShape.computeBounds(bounds, true);
        path.op(cornerShape, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        if (!bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f)) {
            return true;
        }
        return false;
    }

    public ShapePathProvider() {
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.tempPoint = new PointF();
        this.interiorPath = new Path();
        this.boundsPath = new Path();
        this.cornerPath = new ShapePath();
        this.scratchPoints = new float[2];
        this.scratchFloats = new float[2];
        this.cornerCutPath = new Path();
        this.intersectPath = new Path();
        this.edgeShadowEnabled = true;
        // Each slot gets its own ShapePath and matrices so the four corners can be kept at once.
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    public final void calculatePath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, ShapeAppearancePathProvider.PathListener shadowCompatOperation, Path path) {
        // rewind empties the caller's path but keeps its storage for reuse.
        path.rewind();
        Path overlapPath = this.interiorPath;
        overlapPath.rewind();
        Path rectPath = this.boundsPath;
        rectPath.rewind();
        // The plain rectangle, later subtracted from an edge that overlaps a corner.
        rectPath.addRect(bounds, Path.Direction.CW);
        // First pass: build each corner path, its placement matrix, and the matrix of the edge
        // that leaves it.
        int i = 0;
        while (true) {
            if (i >= 4) {
                break;
            }
            // Slot order is top right, bottom right, bottom left, top left, so the outline runs
            // clockwise.
            CornerSize cornerSize = i != 1 ? i != 2 ? i != 3 ? shapeAppearanceModel.topRightCornerSize : shapeAppearanceModel.topLeftCornerSize : shapeAppearanceModel.bottomLeftCornerSize : shapeAppearanceModel.bottomRightCornerSize;
            CornerTreatment cornerTreatment = i != 1 ? i != 2 ? i != 3 ? shapeAppearanceModel.topRightCorner : shapeAppearanceModel.topLeftCorner : shapeAppearanceModel.bottomLeftCorner : shapeAppearanceModel.bottomRightCorner;
            ShapePath target = this.cornerPaths[i];
            float size = cornerSize.getCornerSize(bounds);
            cornerTreatment.getClass();
            // The treatment writes a 90 degree corner of this size into the slot's ShapePath in
            // the corner's own frame.
            cornerTreatment.getCornerPath(target, 90.0f, interpolation, size);
            int next = i + 1;
            // (i + 1) % 4 * 90 gives 90, 180, 270 and 0 degrees for slots 0 to 3, turning the
            // local frame to face each corner.
            float angle = next % 4 * 90;
            this.cornerTransforms[i].reset();
            PointF corner = this.tempPoint;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        corner.set(bounds.right, bounds.top);
                    } else {
                        corner.set(bounds.left, bounds.top);
                    }
                } else {
                    corner.set(bounds.left, bounds.bottom);
                }
            } else {
                corner.set(bounds.right, bounds.bottom);
            }
            Matrix cornerTransform = this.cornerTransforms[i];
            PointF translation = this.tempPoint;
            // Translate then preRotate: points are rotated about the local origin first and then
            // moved onto the rectangle corner.
            cornerTransform.setTranslate(translation.x, translation.y);
            this.cornerTransforms[i].preRotate(angle);
            float[] endPoint = this.scratchPoints;
            ShapePath cornerShape = this.cornerPaths[i];
            endPoint[0] = cornerShape.endX;
            endPoint[1] = cornerShape.endY;
            // scratchPoints now holds the corner's end in view coordinates, which the edge matrix
            // below starts from.
            this.cornerTransforms[i].mapPoints(endPoint);
            this.edgeTransforms[i].reset();
            Matrix edgeTransform = this.edgeTransforms[i];
            float[] edgeStart = this.scratchPoints;
            edgeTransform.setTranslate(edgeStart[0], edgeStart[1]);
            this.edgeTransforms[i].preRotate(angle);
            i = next;
        }
        // Second pass: moveTo the first corner's start and lineTo the others, then append the
        // corner and the edge to the next corner.
        for (int index = 0; index < 4; index++) {
            ShapePath startCorner = this.cornerPaths[index];
            float[] startPoint = this.scratchPoints;
            startPoint[0] = 0.0f;
            startPoint[1] = startCorner.startY;
            this.cornerTransforms[index].mapPoints(startPoint);
            if (index == 0) {
                float[] moveTarget = this.scratchPoints;
                path.moveTo(moveTarget[0], moveTarget[1]);
            } else {
                float[] lineTarget = this.scratchPoints;
                path.lineTo(lineTarget[0], lineTarget[1]);
            }
            this.cornerPaths[index].applyToPath(this.cornerTransforms[index], path);
            if (shadowCompatOperation != null) {
                ShapePath cornerShadowPath = this.cornerPaths[index];
                Matrix cornerMatrix = this.cornerTransforms[index];
                // Corner bits are 0 to 3 and edge bits are index + 4.
                // The matrix and the operations list are copied because cornerTransforms and
                // cornerPaths are rewritten on the next call.
                Matrix shadowMatrix = new Matrix(cornerMatrix);
                shadowCompatOperation.onCornerPathCreated(cornerShadowPath, shadowMatrix, index);
            }
            // Wraps so the edge after top left (slot 3) runs back to top right (slot 0).
            int nextIndex = (index + 1) % 4;
            float[] endPoint = this.scratchPoints;
            ShapePath endCorner = this.cornerPaths[index];
            endPoint[0] = endCorner.endX;
            endPoint[1] = endCorner.endY;
            this.cornerTransforms[index].mapPoints(endPoint);
            float[] nextStart = this.scratchFloats;
            ShapePath nextCorner = this.cornerPaths[nextIndex];
            nextStart[0] = 0.0f;
            nextStart[1] = nextCorner.startY;
            this.cornerTransforms[nextIndex].mapPoints(nextStart);
            // Edge length is the gap from this corner's end to the next corner's start. With
            // bounds 0,0,100,50 and zero-size corners, slot 0 ends at (100,0) and slot 1 starts at
            // (100,50), so hypot is 50.
            float hypot = (float) Math.hypot(this.scratchPoints[0] - this.scratchFloats[0], this.scratchPoints[1] - this.scratchFloats[1]);
            ShapePath currentCorner = this.cornerPaths[index];
            float[] cornerEnd = this.scratchPoints;
            cornerEnd[0] = currentCorner.endX;
            cornerEnd[1] = currentCorner.endY;
            this.cornerTransforms[index].mapPoints(cornerEnd);
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - this.scratchPoints[1]);
            } else {
                Math.abs(bounds.centerX() - this.scratchPoints[0]);
            }
            ShapePath edgePath = this.cornerPath;
            // The shared edge ShapePath restarts at the local origin for each edge.
            edgePath.reset(0.0f, 0.0f, 270.0f, 0.0f);
            EdgeTreatment edgeTreatment;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        edgeTreatment = shapeAppearanceModel.topEdge;
                    } else {
                        edgeTreatment = shapeAppearanceModel.leftEdge;
                    }
                } else {
                    edgeTreatment = shapeAppearanceModel.bottomEdge;
                }
            } else {
                edgeTreatment = shapeAppearanceModel.rightEdge;
            }
            edgeTreatment.getClass();
            // Shortened by 0.001 and clamped at 0, so corners that touch give an empty edge rather
            // than a negative one. In the example the edge is 49.999 long, and the 90 degree
            // matrix turns it to run down from (100,0).
            float max = Math.max(hypot - 0.001f, 0.0f);
            edgePath.lineTo(max, 0.0f);
            Path edgeShape = this.cornerCutPath;
            edgeShape.reset();
            edgePath.applyToPath(this.edgeTransforms[index], edgeShape);
            // An edge that overlaps either corner it connects is drawn into interiorPath with its
            // own moveTo instead of the outline.
            if (this.edgeShadowEnabled && (intersectsCorner(edgeShape, index) || intersectsCorner(edgeShape, nextIndex))) {
                edgeShape.op(edgeShape, rectPath, Path.Op.DIFFERENCE);
                float[] edgeStart = this.scratchPoints;
                edgeStart[0] = 0.0f;
                edgeStart[1] = edgePath.startY;
                this.edgeTransforms[index].mapPoints(edgeStart);
                float[] moveTarget = this.scratchPoints;
                overlapPath.moveTo(moveTarget[0], moveTarget[1]);
                edgePath.applyToPath(this.edgeTransforms[index], overlapPath);
            } else {
                edgePath.applyToPath(this.edgeTransforms[index], path);
            }
            if (shadowCompatOperation != null) {
                Matrix edgeMatrix = this.edgeTransforms[index];
                Matrix shadowMatrix = new Matrix(edgeMatrix);
                shadowCompatOperation.onEdgePathCreated(edgePath, shadowMatrix, index);
            }
        }
        // close joins the last edge back to the first corner's start.
        path.close();
        overlapPath.close();
        // Merged only when some edge went into the overlap path; UNION makes a single outline of
        // both.
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }
}
