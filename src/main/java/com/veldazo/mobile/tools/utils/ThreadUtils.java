/*
 * Sleeps for the given milliseconds and swallows interruption, leaving the thread's interrupt flag
 * cleared.
 */
package com.veldazo.mobile.tools.utils;

public class ThreadUtils
{
  public static void sleepQuietly(long time)
  {
    try
    {
      Thread.sleep(time);
    }
    catch (InterruptedException e)
    {
      // quietly
    }
  }
}
