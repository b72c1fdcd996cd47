// Stand-in for the obfuscated Picasso class (not available here): hands on to Picasso 2.5.2.
package com.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ac {

    private final Picasso picasso;

    private ac(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ac a(Context context) {
        return new ac(Picasso.with(context));
    }

    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    public static final class Request {

        private final RequestCreator creator;

        private Request(RequestCreator creator) {
            this.creator = creator;
        }

        public void a(ImageView imageView) {
            creator.into(imageView);
        }

        public void b() {
            creator.fetch();
        }
    }
}
