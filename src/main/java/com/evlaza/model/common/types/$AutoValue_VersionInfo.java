/*
 * Adds a Gson TypeAdapter that converts VersionInfo to and from a JSON object whose keys match the
 * accessor names. write() always emits all nine keys in a fixed order. read() accepts keys in any
 * order, skips unknown keys and explicit nulls, and builds an AutoValue_VersionInfo from what it
 * found. The constructor only passes its arguments up to the value-holding superclass.
 */
package com.evlaza.model.common.types;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VersionInfo extends $$AutoValue_VersionInfo {

  $AutoValue_VersionInfo(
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

  static public final class GsonTypeAdapter extends TypeAdapter<VersionInfo> {
    /**
     * Both Boolean adapters come from gson.getAdapter(Boolean.class). boolean__adapter serves the
     * nullable force_update, and boolean___adapter serves the primitive need_upgrade and fake.
     */
    private final TypeAdapter<Boolean> boolean__adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> integer_adapter;
    private final TypeAdapter<Boolean> boolean___adapter;

    public GsonTypeAdapter(Gson gson) {
      boolean__adapter = gson.getAdapter(Boolean.class);
      string_adapter = gson.getAdapter(String.class);
      integer_adapter = gson.getAdapter(Integer.class);
      boolean___adapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, VersionInfo object) throws IOException {
      // A null VersionInfo becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("force_update");
      boolean__adapter.write(jsonWriter, object.force_update());
      jsonWriter.name("latest");
      string_adapter.write(jsonWriter, object.latest());
      jsonWriter.name("version_info");
      string_adapter.write(jsonWriter, object.version_info());
      jsonWriter.name("download_url");
      string_adapter.write(jsonWriter, object.download_url());
      jsonWriter.name("app_size");
      string_adapter.write(jsonWriter, object.app_size());
      jsonWriter.name("latest_version_code");
      integer_adapter.write(jsonWriter, object.latest_version_code());
      jsonWriter.name("need_upgrade");
      // need_upgrade is boxed to a Boolean for the adapter, so it is always written as true or
      // false, never null.
      boolean___adapter.write(jsonWriter, object.need_upgrade());
      jsonWriter.name("package_id");
      string_adapter.write(jsonWriter, object.package_id());
      jsonWriter.name("fake");
      boolean___adapter.write(jsonWriter, object.fake());
      jsonWriter.endObject();
    }

    @Override
    public VersionInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object is expected reads back as a Java null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean force_update = null;
      String latest = null;
      String version_info = null;
      String download_url = null;
      String app_size = null;
      Integer latest_version_code = null;
      // The primitives start as false, so a missing key gives false for need_upgrade and fake, and
      // the result can't tell absent from false.
      boolean need_upgrade = false;
      String package_id = null;
      boolean fake = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for any key is consumed and skipped, so that field keeps its starting
        // value. For example, {"fake":null} leaves fake false and avoids unboxing null into a
        // boolean, while {"latest":null} leaves latest null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "force_update": {
            force_update = boolean__adapter.read(jsonReader);
            break;
          }
          case "latest": {
            latest = string_adapter.read(jsonReader);
            break;
          }
          case "version_info": {
            version_info = string_adapter.read(jsonReader);
            break;
          }
          case "download_url": {
            download_url = string_adapter.read(jsonReader);
            break;
          }
          case "app_size": {
            app_size = string_adapter.read(jsonReader);
            break;
          }
          case "latest_version_code": {
            // Gson's Integer adapter throws JsonSyntaxException for text that isn't a number or is
            // outside int range, and that fails the whole read.
            latest_version_code = integer_adapter.read(jsonReader);
            break;
          }
          case "need_upgrade": {
            // Auto-unboxing is safe here because null tokens were already skipped above.
            need_upgrade = boolean___adapter.read(jsonReader);
            break;
          }
          case "package_id": {
            package_id = string_adapter.read(jsonReader);
            break;
          }
          case "fake": {
            fake = boolean___adapter.read(jsonReader);
            break;
          }
          // Unknown keys have their value skipped, so extra fields from the server don't break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The object is built as AutoValue_VersionInfo, so every parsed VersionInfo is also
      // Parcelable.
      return new AutoValue_VersionInfo(force_update, latest, version_info, download_url, app_size, latest_version_code, need_upgrade, package_id, fake);
    }
  }
}
