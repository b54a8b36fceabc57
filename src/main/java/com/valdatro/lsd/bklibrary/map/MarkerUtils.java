/*
 * Builds map marker icons and MarkerData. createMarkerIcon renders text into a Drawable, and
 * combineDrawables stacks a marker drawable over a cover. toBitmapDescriptor rasterizes a Drawable
 * into the form the Maps library draws, and createMarker packs a tag, a position and that
 * rasterized icon into MarkerData.
 */
package com.valdatro.lsd.bklibrary.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.ui.IconGenerator;

public class MarkerUtils {

    public static Drawable combineDrawables(Drawable markerDrawable, Drawable coverDrawable) {
        // Layer order sets drawing order: the cover is drawn first and the marker on top of it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                coverDrawable, markerDrawable});
        // Insets layer 1, the marker, by 10 pixels left, 30 top, 10 right and 0 bottom. With 100
        // by 120 bounds, the marker fills the 80 by 90 area starting at (10, 30).
        layerDrawable.setLayerInset(
                1,
                10, 30,
                10, 0);
        return layerDrawable;
    }

    public static BitmapDescriptor toBitmapDescriptor(Drawable markerDrawable) {
        // The size comes from the intrinsic size, so a drawable reporting -1 or 0, such as a plain
        // color, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(
                markerDrawable.getIntrinsicWidth(),
                markerDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        markerDrawable.setBounds(
                0,
                0,
                markerDrawable.getIntrinsicWidth(),
                markerDrawable.getIntrinsicHeight());
        Canvas canvas = new Canvas(bitmap);
        markerDrawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static Drawable createMarkerIcon(
            Context context,
            String text,
            int textStyle,
            Integer backgroundColor,
            Drawable backgroundDrawable) {

        IconGenerator iconGen = new IconGenerator(context);
        iconGen.setTextAppearance(context, textStyle);

        // A null color or drawable keeps IconGenerator's default background.
        if (backgroundColor != null) {
            iconGen.setColor(backgroundColor);
        }

        if (backgroundDrawable != null) {
            iconGen.setBackground(backgroundDrawable);
        }

        Bitmap bm = iconGen.makeIcon(text);
        return new BitmapDrawable(context.getResources(), bm);
    }

    public static MarkerData createMarker(
            Object tag,
            String title,
            LatLng position,
            Drawable drawable) {
        MarkerData markerData = new MarkerData();
        markerData.position = position;
        markerData.tag = tag;

        // Without a drawable the icon stays null.
        if (drawable != null) {
            markerData.icon = toBitmapDescriptor(drawable);
        }
        return markerData;
    }
}
