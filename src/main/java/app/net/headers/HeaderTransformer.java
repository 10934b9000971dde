/*
 * Declares a single operation that maps a Glide resource to another under given options.
 */
package app.net.headers;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface HeaderTransformer {

    Resource transform(Resource input, Options options);

}
