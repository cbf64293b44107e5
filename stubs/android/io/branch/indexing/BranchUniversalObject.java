// Stand-in for the Branch SDK's BranchUniversalObject (the content a link or an event is about).
// Plain fields, so Gson writes it as the app logs it.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {

    /** Content index mode. */
    public enum CONTENT_INDEX_MODE { PUBLIC, PRIVATE }

    private String canonicalIdentifier;
    private String title;
    private String description;
    private CONTENT_INDEX_MODE indexMode = CONTENT_INDEX_MODE.PUBLIC;
    private CONTENT_INDEX_MODE localIndexMode = CONTENT_INDEX_MODE.PUBLIC;
    private ContentMetadata metadata = new ContentMetadata();

    /** Canonical identifier. */
    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    /** Title. */
    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Description. */
    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    /** Index mode. */
    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE mode) {
        this.indexMode = mode;
        return this;
    }

    /** Local index mode. */
    public BranchUniversalObject setLocalIndexMode(CONTENT_INDEX_MODE mode) {
        this.localIndexMode = mode;
        return this;
    }

    /** Sets the content metadata. */
    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /** The content metadata. */
    public ContentMetadata getContentMetadata() {
        return metadata;
    }

    @Override public String toString() {
        return "{canonical_identifier=" + canonicalIdentifier + ", title=" + title + ", description=" + description
                + ", index_mode=" + indexMode + ", local_index_mode=" + localIndexMode + ", metadata=" + metadata + "}";
    }
}
