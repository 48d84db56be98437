/*
 * Stand-in for the sectioned RecyclerView adapter library (not served by Maven Central): only the
 * members this app calls, written from its callers.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** The layouts of a section's header and items. */
public final class SectionParameters {

    public final int headerResourceId;
    public final int itemResourceId;

    private SectionParameters(Builder builder) {
        headerResourceId = builder.headerResourceId;
        itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int headerResourceId;
        private int itemResourceId;

        public Builder headerResourceId(int id) {
            headerResourceId = id;
            return this;
        }

        public Builder itemResourceId(int id) {
            itemResourceId = id;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
