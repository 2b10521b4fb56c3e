/*
 * Robolectric tests check the overlay's compiled resources: every generated R id must resolve to a
 * resource of this package with matching type and entry name. The fixed colours must be black and
 * white, one with partial alpha. Two themes and a title style must resolve to a black, non-light
 * background and white text.
 */
package com.android.playmusic.overlay.pitchblack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdOfRNamesItsResourceInTheApk() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static ints, so they are read with a null receiver.
        int id = field.getInt(null);
        assertEquals(field.getName(), BuildConfig.class.getPackage().getName(),
            resources.getResourcePackageName(id));
        assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
        // Dots in entry names become underscores in R field names, so the entry name is converted
        // before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        if (type == R.drawable.class) {
          assertNotNull(field.getName(), context.getDrawable(id));
        }
      }
    }
  }

  @Test
  public void coloursArePitchBlackWithLightText() {
    assertEquals(Color.BLACK, context.getColor(R.color.app_background));
    assertEquals(Color.WHITE, context.getColor(R.color.primary_text_default_material_light));
    int transparent = context.getColor(R.color.app_background_light_transparent);
    // Alpha strictly between 0 and 0xff means neither fully transparent nor opaque.
    assertTrue(Color.alpha(transparent) > 0 && Color.alpha(transparent) < 0xff);
  }

  @Test
  public void themesAreDarkAndTextIsWhite() {
    int[] attrs = {android.R.attr.colorBackground, R.attr.isLightTheme};
    for (int theme : new int[] {R.style.BaseMusicActivityTheme, R.style.DialogTheme}) {
      TypedArray values = new ContextThemeWrapper(context, theme).obtainStyledAttributes(attrs);
      // The default is the opposite colour, so an unresolved attribute fails instead of passing.
      assertEquals(Color.BLACK, values.getColor(0, Color.WHITE));
      // A default of true makes a missing isLightTheme fail the check.
      assertFalse(values.getBoolean(1, true));
      values.recycle();
    }
    TypedArray text = context.obtainStyledAttributes(R.style.PlayCardTitle,
        new int[] {android.R.attr.textColor});
    // A black default means a missing textColor fails the assertion.
    assertEquals(Color.WHITE, text.getColor(0, Color.BLACK));
    text.recycle();
  }
}
