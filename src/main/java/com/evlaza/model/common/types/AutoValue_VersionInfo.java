/*
 * The concrete VersionInfo, which adds Parcelable support. writeToParcel writes the nine fields in
 * declaration order. Before each nullable field it writes an int marker: 1 means null and nothing
 * follows, 0 means the value follows. Primitive fields get no marker. CREATOR reads the same
 * sequence back in the same order, so the two must be changed together.
 */
package com.evlaza.model.common.types;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_VersionInfo extends $AutoValue_VersionInfo {

  AutoValue_VersionInfo(
      @Nullable Boolean force_update,
      @Nullable String latest,
      @Nullable String version_info,
      @Nullable String download_url,
      @Nullable String app_size,
      @Nullable Integer latest_version_code,
      boolean need_upgrade,
      @Nullable String package_id,
      boolean fake) {
    super(
        force_update,
        latest,
        version_info,
        download_url,
        app_size,
        latest_version_code,
        need_upgrade,
        package_id,
        fake);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: a null force_update writes just 1, and false writes 0 then 0, so reading it back
    // brings back null and false.
    if (force_update() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(force_update() ? 1 : 0);
    }
    if (latest() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest());
    }
    if (version_info() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(version_info());
    }
    if (download_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(download_url());
    }
    if (app_size() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(app_size());
    }
    if (latest_version_code() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // The Integer is unboxed into a plain int after the 0 marker, and the null case is handled
      // above.
      dest.writeInt(latest_version_code());
    }
    // Primitive booleans are written straight as 1 or 0, without a marker.
    dest.writeInt(need_upgrade() ? 1 : 0);
    if (package_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(package_id());
    }
    dest.writeInt(fake() ? 1 : 0);
  }

  public static final Parcelable.Creator<AutoValue_VersionInfo> CREATOR
      = new Parcelable.Creator<AutoValue_VersionInfo>() {
    @Override
    public AutoValue_VersionInfo createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each marker is read before its value and the
      // reads follow the order used in writeToParcel.
      return new AutoValue_VersionInfo(
          (in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null),
          (in.readInt() == 0 ? in.readString() : null),
          (in.readInt() == 0 ? in.readString() : null),
          (in.readInt() == 0 ? in.readString() : null),
          (in.readInt() == 0 ? in.readString() : null),
          (in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null),
          in.readInt() == 1,
          (in.readInt() == 0 ? in.readString() : null),
          in.readInt() == 1
      );
    }

    @Override
    public AutoValue_VersionInfo[] newArray(int size) {
      return new AutoValue_VersionInfo[size];
    }
  };

}
