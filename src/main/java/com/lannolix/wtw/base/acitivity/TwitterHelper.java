/*
 * Shares the current puzzle's landing-page link on Twitter through the web tweet intent. share
 * builds the link from facebook_lp, the encoded key without newlines, the package name and the
 * language. With a network, it first shortens the link through TinyURL's create API, using a
 * lazily built Retrofit service and ShareUrlCallback. Without one, it tweets the long link
 * directly.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veldazo.mobile.tools.network.NetworkUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.Puzzle;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class TwitterHelper {
    private static TinyUrlService service;

    /**
     * Built on first use and kept in the static field; the scalars converter returns the
     * plain-text response body as a String.
     */
    private static TinyUrlService getService() {
        if (service != null) {
            return service;
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://tinyurl.com/").addConverterFactory(ScalarsConverterFactory.create()).build();
        service = retrofit.create(TwitterHelper.TinyUrlService.class);

        return service;
    }

    public static void share(AbstractPuzzleActivity activity) {
        Puzzle puzzle = activity.getCurrentPuzzle();
        String url = ResourceUtils.getStringResource("facebook_lp", activity);
        String language = AlphabetProvider.getLanguageCode(activity);

        String encodedWord = puzzle.getEncodedKey();
        encodedWord = encodedWord.replaceAll("\n", "");
        url = url + "?word=" + encodedWord + "&appId=" + activity.getPackageName() + "&lang=" + language;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            shortenAndShare(url, activity);
        } else {
            shareOnTwitter(url, activity);
        }
    }


    static void shareOnTwitter(String url, Context context) {
        String puzzleUrl = url;
        // Only & is escaped, so the link's own parameters do not split off from the tweet's text
        // parameter; e.g. "...&lang=en" becomes "...%26lang=en".
        puzzleUrl = puzzleUrl.replaceAll("&", "%26");

        String appUrl = ResourceUtils.getStringResource("twitter_app_url", context);
        String hashTag = ResourceUtils.getStringResource("twitter_hashtag", context);
        String tweet = ResourceUtils.getStringResource("tweet", context);
        // The tweet template's {appUrl}, {hashtag} and {puzzleUrl} placeholders are replaced as
        // regexes, with the braces escaped.
        Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + tweet.replaceAll("\\{appUrl\\}", appUrl).
                replaceAll("\\{hashtag\\}", hashTag).
                replaceAll("\\{puzzleUrl\\}", puzzleUrl));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void shortenAndShare(String url, Context context) {
        TinyUrlService service = getService();
        // enqueue runs the request asynchronously; ShareUrlCallback also gets the long url.
        service.tinyUrl(url).enqueue(new ShareUrlCallback(context, url));
    }

    public interface TinyUrlService {
        /**
         * Requests api-create.php?url=<long url> relative to the tinyurl.com base; the body is
         * returned as a plain String.
         */
        @GET("api-create.php")
        Call<String> tinyUrl(@Query("url") String url);
    }
}
