// Stand-in for the Branch SDK's BranchUniversalObject (the content a link or an event is about), under the
// shortened setter names the app calls. Plain fields, so Gson writes it as the app logs it.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {

    /** Content index mode. */
    public enum b { PUBLIC, PRIVATE }

    private String canonicalIdentifier;
    private String title;
    private String description;
    private b indexMode = b.PUBLIC;
    private b localIndexMode = b.PUBLIC;
    private ContentMetadata metadata = new ContentMetadata();

    /** Canonical identifier. */
    public BranchUniversalObject g(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    /** Title. */
    public BranchUniversalObject l(String title) {
        this.title = title;
        return this;
    }

    /** Description. */
    public BranchUniversalObject h(String description) {
        this.description = description;
        return this;
    }

    /** Index mode. */
    public BranchUniversalObject i(b mode) {
        this.indexMode = mode;
        return this;
    }

    /** Local index mode. */
    public BranchUniversalObject k(b mode) {
        this.localIndexMode = mode;
        return this;
    }

    /** Sets the content metadata. */
    public BranchUniversalObject j(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /** The content metadata. */
    public ContentMetadata c() {
        return metadata;
    }

    @Override public String toString() {
        return "{canonical_identifier=" + canonicalIdentifier + ", title=" + title + ", description=" + description
                + ", index_mode=" + indexMode + ", local_index_mode=" + localIndexMode + ", metadata=" + metadata + "}";
    }
}
