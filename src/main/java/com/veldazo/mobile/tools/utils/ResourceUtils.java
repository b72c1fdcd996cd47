/*
 * Resolves resources by name at runtime through getIdentifier, looking only in the app's own
 * package.
 */
package com.veldazo.mobile.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class ResourceUtils
{
  public static int getResourceId(String name, String defType, Context context)
  {
      Resources resource = context.getResources();
      // getIdentifier returns 0 when no resource of that name and type exists.
      return resource.getIdentifier(name, defType, context.getPackageName());
  }

  /**
   * The cast is unchecked, so a wrong T fails only where the caller assigns the result.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findViewByName(String name, Activity activity)
  {
    int resId = getResourceId(name, "id", activity);
    // Zero means no such id, so null is returned without calling findViewById.
    if (resId != 0)
    {
      return (T) activity.findViewById(resId);
    }
    return null;
  }
  
  public static String getStringResource(String name, Context context)
  {
    int identifier = context.getResources()
        .getIdentifier(name, "string", context.getPackageName());
    if (identifier != 0)
    {
      return context.getString(identifier);
    }
    else
    {
      return null;
    }
  }

  public static int getIntResource(String name, Context context)
  {
    // parseInt throws NumberFormatException when the resource is missing, since the string is then
    // null, or when it is not numeric.
    return Integer.parseInt(getStringResource(name, context));
  }
}
