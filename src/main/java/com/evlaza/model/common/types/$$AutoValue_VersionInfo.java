/*
 * Holds the nine values of a version-check result and gives the accessors, equals, hashCode and
 * toString for VersionInfo. The constructor stores its arguments as given. The seven boxed or
 * String fields may be null, which lets "absent" differ from false or 0. need_upgrade and fake are
 * primitives and always hold a value. Two VersionInfo objects are equal when all nine values
 * match.
 */
package com.evlaza.model.common.types;

import androidx.annotation.Nullable;

abstract class $$AutoValue_VersionInfo extends VersionInfo {

  /**
   * A boxed Boolean, so null (value not given) is kept apart from false.
   */
  private final Boolean force_update;

  private final String latest;

  private final String version_info;

  private final String download_url;

  private final String app_size;

  private final Integer latest_version_code;

  private final boolean need_upgrade;

  private final String package_id;

  private final boolean fake;

  $$AutoValue_VersionInfo(
      @Nullable Boolean force_update,
      @Nullable String latest,
      @Nullable String version_info,
      @Nullable String download_url,
      @Nullable String app_size,
      @Nullable Integer latest_version_code,
      boolean need_upgrade,
      @Nullable String package_id,
      boolean fake) {
    this.force_update = force_update;
    this.latest = latest;
    this.version_info = version_info;
    this.download_url = download_url;
    this.app_size = app_size;
    this.latest_version_code = latest_version_code;
    this.need_upgrade = need_upgrade;
    this.package_id = package_id;
    this.fake = fake;
  }

  @Nullable
  @Override
  public Boolean force_update() {
    return force_update;
  }

  @Nullable
  @Override
  public String latest() {
    return latest;
  }

  @Nullable
  @Override
  public String version_info() {
    return version_info;
  }

  @Nullable
  @Override
  public String download_url() {
    return download_url;
  }

  @Nullable
  @Override
  public String app_size() {
    return app_size;
  }

  @Nullable
  @Override
  public Integer latest_version_code() {
    return latest_version_code;
  }

  @Override
  public boolean need_upgrade() {
    return need_upgrade;
  }

  @Nullable
  @Override
  public String package_id() {
    return package_id;
  }

  @Override
  public boolean fake() {
    return fake;
  }

  @Override
  public String toString() {
    // Null fields are printed as the text "null", for example latest=null.
    return "VersionInfo{"
        + "force_update=" + force_update + ", "
        + "latest=" + latest + ", "
        + "version_info=" + version_info + ", "
        + "download_url=" + download_url + ", "
        + "app_size=" + app_size + ", "
        + "latest_version_code=" + latest_version_code + ", "
        + "need_upgrade=" + need_upgrade + ", "
        + "package_id=" + package_id + ", "
        + "fake=" + fake
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against VersionInfo, not this class, and the other side is read through its
    // accessors, so any VersionInfo with the same nine values is equal.
    if (o instanceof VersionInfo) {
      VersionInfo that = (VersionInfo) o;
      // For each nullable field, null equals only null, and otherwise String, Boolean or Integer
      // equals decides.
      return ((this.force_update == null) ? (that.force_update() == null) : this.force_update.equals(that.force_update()))
           && ((this.latest == null) ? (that.latest() == null) : this.latest.equals(that.latest()))
           && ((this.version_info == null) ? (that.version_info() == null) : this.version_info.equals(that.version_info()))
           && ((this.download_url == null) ? (that.download_url() == null) : this.download_url.equals(that.download_url()))
           && ((this.app_size == null) ? (that.app_size() == null) : this.app_size.equals(that.app_size()))
           && ((this.latest_version_code == null) ? (that.latest_version_code() == null) : this.latest_version_code.equals(that.latest_version_code()))
           && (this.need_upgrade == that.need_upgrade())
           && ((this.package_id == null) ? (that.package_id() == null) : this.package_id.equals(that.package_id()))
           && (this.fake == that.fake());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, the hash is multiplied by 1000003 and then XORed with
    // that field's hash, with null giving 0. For example, with force_update TRUE the first step
    // gives 1 * 1000003 = 1000003, then 1000003 ^ 1231 = 1001100. Int overflow in later steps
    // wraps silently, which is harmless for hashing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (force_update == null) ? 0 : this.force_update.hashCode();
    h$ *= 1000003;
    h$ ^= (latest == null) ? 0 : this.latest.hashCode();
    h$ *= 1000003;
    h$ ^= (version_info == null) ? 0 : this.version_info.hashCode();
    h$ *= 1000003;
    h$ ^= (download_url == null) ? 0 : this.download_url.hashCode();
    h$ *= 1000003;
    h$ ^= (app_size == null) ? 0 : this.app_size.hashCode();
    h$ *= 1000003;
    h$ ^= (latest_version_code == null) ? 0 : this.latest_version_code.hashCode();
    h$ *= 1000003;
    // The primitives use 1231 and 1237, the same values as Boolean.hashCode, so true hashes like
    // Boolean.TRUE.
    h$ ^= need_upgrade ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (package_id == null) ? 0 : this.package_id.hashCode();
    h$ *= 1000003;
    h$ ^= fake ? 1231 : 1237;
    return h$;
  }

}
