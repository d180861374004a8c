/*
 * Stand-in for com.mikepenz.ionicons_typeface_library.Ionicons, the Ionicons font of Iconics (not
 * served by a registry): an ITypeface for the served iconics-core 3.0.4 with the mapping prefix
 * "ion". Its font file, assets/fonts/ionicons.ttf, is a copy of a font the machine has (DejaVu Sans
 * Mono). The code names no Ionicons icon, so the icon table is empty.
 */
package com.mikepenz.ionicons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;

public class Ionicons implements ITypeface {
    private static final String FONT_FILE = "fonts/ionicons.ttf";
    private static final HashMap<String, Character> sCharacters = new HashMap<>();
    private static Typeface sTypeface;

    @Override
    public IIcon getIcon(String key) {
        return null;
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        return sCharacters;
    }

    @Override
    public String getMappingPrefix() {
        return "ion";
    }

    @Override
    public String getFontName() {
        return "Ionicons";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return sCharacters.size();
    }

    @Override
    public Collection<String> getIcons() {
        return sCharacters.keySet();
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), FONT_FILE);
        }
        return sTypeface;
    }
}
