package app.net.headers;

import app.options.Options;

import app.resource.Resource;

public interface HeaderTransformer {

    /**
     * Returns a Resource produced from input under the given options.
     */
    Resource transform(Resource input, Options options);

}
