/*
 * Maps ChannelEntity objects to rows of the `channels` SQLite table through Room, and maps rows
 * back to entities. Writes go through insertionAdapter, which binds the entity's 24 fields to the
 * positional placeholders of an INSERT OR REPLACE statement. Reads run `SELECT * FROM channels
 * WHERE id = ?`, look up each column by name and rebuild the entity through its 24-argument
 * constructor. Enum fields are stored as their constant names through the paired toString/stringTo
 * helpers, nullable booleans as 0/1 or NULL, and the name/description map and the country list as
 * strings made by the two converter fields. The suspend methods hand their work to
 * CoroutinesRoom.execute, while observeById returns a Flow that runs its query again whenever the
 * table changes.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.NameDescMapCodec;
import app.chat.json.StringListConverter;
import app.entity.ChannelEntity;

import io.channel.desk.android.domain.enumerate.AppCommerceType;
import io.channel.desk.android.domain.enumerate.BizCategory;
import io.channel.desk.android.domain.enumerate.ChannelState;
import io.channel.desk.android.domain.model.NameDesc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements ChannelDao for one RoomDatabase. The constructor builds the statement adapters once,
 * so every call on an instance shares the same adapters and converter instances.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class ChannelDaoImpl implements ChannelDao {
  // Database that every query and transaction in this class runs against. It is also passed to
  // both adapters so they compile their statements on it.
  private final RoomDatabase database;

  // Writes whole entities with INSERT OR REPLACE and is shared by insert and insertAll.
  private final EntityInsertionAdapter<ChannelEntity> insertionAdapter;

  // Removes rows by `id` alone. It binds only the entity's id, so no other field of the passed
  // entity has any effect.
  private final EntityDeletionOrUpdateAdapter<ChannelEntity> deletionAdapter;

  // Turns the per-language name/description map into a single string column and back. One instance
  // serves the insert binding and both readers.
  private final NameDescMapCodec nameDescConverter = new NameDescMapCodec();

  // Encodes the certified-countries list as one string for column 21 and decodes it on read.
  private final StringListConverter countriesConverter = new StringListConverter();

  // Field initializers run before this body, so the converters already exist when the adapters are
  // built. The anonymous adapters reach those converters and the enum helpers through
  // ChannelDaoImpl.this.
  public ChannelDaoImpl(RoomDatabase database) {
    this.database = database;
    // The adapter calls createQuery to compile the INSERT and calls bind once per entity, so
    // insertAll reuses one compiled statement for every element.
    this.insertionAdapter = new EntityInsertionAdapter<ChannelEntity>(database) {
      @Override
      public String createQuery() {
        // The column list and the 24 placeholders are positional: bind() fills placeholder n with
        // the nth column named here. Adding, removing or reordering a column means changing this
        // string, bind(), both readers and the ChannelEntity constructor calls together. OR
        // REPLACE makes a row that breaks a uniqueness constraint delete the old row and write the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `channels` (`id`,`avatarUrl`,`name`,`description`,`country`,`createdAt`,`updatedAt`,`domain`,`systemDomain`,`homepageUrl`,`userInfoUrl`,`followUpEmail`,`followUpTexting`,`state`,`bizCategory`,`nameDescI18nMap`,`defaultPluginId`,`enableMfa`,`baseTutorialCompleted`,`phoneNumber`,`bizCertificatedCountries`,`entVerified`,`dayUntilIndebted`,`appCommerceType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChannelEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCountry());
        }
        // Timestamps are Long objects stored as INTEGER. They are unboxed into bindLong only after
        // the null check, so a missing value never throws.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedAt());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDomain());
        }
        if (entity.getSystemDomain() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSystemDomain());
        }
        if (entity.getHomepageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHomepageUrl());
        }
        if (entity.getUserInfoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserInfoUrl());
        }
        // A nullable Boolean is stored in three states: null becomes SQL NULL, true becomes 1 and
        // false becomes 0. The readers turn any non-zero integer back into true.
        final Integer _tmp;
        if (entity.getFollowUpEmail() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getFollowUpEmail() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getFollowUpTexting() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getFollowUpTexting() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // Enums are stored by constant name; for example, ChannelState.Active is written as the
        // text "Active". The null check comes first, so channelStateToString is never reached with
        // null here.
        if (entity.getState() == null) {
          statement.bindNull(14);
        } else {
          // ChannelDaoImpl.this is needed because bind runs inside the anonymous adapter class,
          // which has no helper methods of its own.
          final String _tmp_2 = ChannelDaoImpl.this.channelStateToString(entity.getState());
          statement.bindString(14, _tmp_2);
        }
        if (entity.getBizCategory() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_3 = ChannelDaoImpl.this.bizCategoryToString(entity.getBizCategory());
          statement.bindString(15, _tmp_3);
        }
        // The converter is called even for a null map. Whatever string it returns is bound, and
        // only a null result is stored as SQL NULL.
        final String _tmp_4 = ChannelDaoImpl.this.nameDescConverter.toJson(entity.getNameDescI18nMap());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        if (entity.getDefaultPluginId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDefaultPluginId());
        }
        final Integer _tmp_5;
        if (entity.getEnableMfa() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getEnableMfa() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getBaseTutorialCompleted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getBaseTutorialCompleted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPhoneNumber());
        }
        // Like the map above, the list goes through the converter first, and only a null encoding
        // becomes SQL NULL.
        final String _tmp_7 = ChannelDaoImpl.this.countriesConverter.encodeStringList(entity.getBizCertificatedCountries());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        // entVerified is a primitive boolean, so column 22 is always written as 0 or 1 and never
        // as NULL.
        final int _tmp_8 = entity.isEntVerified() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        // A nullable Integer day count, widened to long for bindLong only when present.
        if (entity.getDayUntilIndebted() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getDayUntilIndebted());
        }
        if (entity.getAppCommerceType() == null) {
          statement.bindNull(24);
        } else {
          final String _tmp_9 = ChannelDaoImpl.this.appCommerceTypeToString(entity.getAppCommerceType());
          statement.bindString(24, _tmp_9);
        }
      }
    };
    // The DELETE matches on `id` alone. A null id is bound as NULL, and since `id = NULL` is never
    // true in SQL, such an entity deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChannelEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `channels` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChannelEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Maps each AppCommerceType constant to the exact text stored in column 24. These strings must
  // stay equal to those in stringToAppCommerceType, or saved rows can no longer be read. null
  // passes through as null, and a constant added to the enum but not to this switch throws
  // IllegalArgumentException at insert time.
  private String appCommerceTypeToString(AppCommerceType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case AppCafe24: return "AppCafe24";
      case AppImweb: return "AppImweb";
      case AppMakeshop: return "AppMakeshop";
      case AppShopify: return "AppShopify";
      case AppShopby: return "AppShopby";
      case AppColorMe: return "AppColorMe";
      case _Unknown: return "_Unknown";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // Inverse of appCommerceTypeToString; for example, "AppShopify" becomes
  // AppCommerceType.AppShopify. A NULL column gives null. Any other text, including a different
  // letter case such as "appshopify", throws IllegalArgumentException, which fails the whole
  // getById call or the current observeById read.
  private AppCommerceType stringToAppCommerceType(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "AppCafe24": return AppCommerceType.AppCafe24;
      case "AppImweb": return AppCommerceType.AppImweb;
      case "AppMakeshop": return AppCommerceType.AppMakeshop;
      case "AppShopify": return AppCommerceType.AppShopify;
      case "AppShopby": return AppCommerceType.AppShopby;
      case "AppColorMe": return AppCommerceType.AppColorMe;
      case "_Unknown": return AppCommerceType._Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Stores BizCategory by constant name; for example, B2B becomes "B2B". null maps to null, and an
  // unlisted constant throws, so a new enum value needs a case here and in stringToBizCategory.
  private String bizCategoryToString(BizCategory type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case LowEndShoppingMall: return "LowEndShoppingMall";
      case HighEndShoppingMall: return "HighEndShoppingMall";
      case OnlineEducation: return "OnlineEducation";
      case It: return "It";
      case B2B: return "B2B";
      case Offline: return "Offline";
      case Etc: return "Etc";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // Reads column 15 back. Matching is exact and case-sensitive, so "It" maps to BizCategory.It
  // while "IT" throws IllegalArgumentException.
  private BizCategory stringToBizCategory(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "LowEndShoppingMall": return BizCategory.LowEndShoppingMall;
      case "HighEndShoppingMall": return BizCategory.HighEndShoppingMall;
      case "OnlineEducation": return BizCategory.OnlineEducation;
      case "It": return BizCategory.It;
      case "B2B": return BizCategory.B2B;
      case "Offline": return BizCategory.Offline;
      case "Etc": return BizCategory.Etc;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Stores ChannelState by constant name in column 14. null stays null, and an enum value without
  // a case throws IllegalArgumentException during insert.
  private String channelStateToString(ChannelState type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case Indebted: return "Indebted";
      case PreIndebted: return "PreIndebted";
      case Banned: return "Banned";
      case Active: return "Active";
      case Waiting: return "Waiting";
      case Removed: return "Removed";
      case Restricted: return "Restricted";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // Turns column 14 text into a ChannelState; for example, "PreIndebted" becomes
  // ChannelState.PreIndebted. Unknown text throws instead of falling back to a default, so every
  // stored value must have a case here.
  private ChannelState stringToChannelState(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "Indebted": return ChannelState.Indebted;
      case "PreIndebted": return ChannelState.PreIndebted;
      case "Banned": return ChannelState.Banned;
      case "Active": return ChannelState.Active;
      case "Waiting": return ChannelState.Waiting;
      case "Removed": return ChannelState.Removed;
      case "Restricted": return ChannelState.Restricted;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Reports no converter classes that must be provided from outside. The two converters this class
  // needs are created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ChannelEntity entity, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction is paired with endTransaction in the finally block. If insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the write back, and the
        // exception reaches the caller.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAll(final List<ChannelEntity> entities,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getById(final String id, Continuation<? super ChannelEntity> arg1) {
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    // The statement is taken from Room's shared pool with one argument slot, so it must be given
    // back. That happens in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and `id = NULL` matches no row, so getById(null) yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query. The
    // false flag means this single read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor, so the cursor is read and
        // closed inside this callable.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are resolved by name rather than by position, so the column order of SELECT *
          // does not matter. A column missing from the table makes getColumnIndexOrThrow throw
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfSystemDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "systemDomain");
          final int _cursorIndexOfHomepageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageUrl");
          final int _cursorIndexOfUserInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoUrl");
          final int _cursorIndexOfFollowUpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpEmail");
          final int _cursorIndexOfFollowUpTexting = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTexting");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfBizCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "bizCategory");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultPluginId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPluginId");
          final int _cursorIndexOfEnableMfa = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMfa");
          final int _cursorIndexOfBaseTutorialCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "baseTutorialCompleted");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfBizCertificatedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "bizCertificatedCountries");
          final int _cursorIndexOfEntVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "entVerified");
          final int _cursorIndexOfDayUntilIndebted = CursorUtil.getColumnIndexOrThrow(_cursor, "dayUntilIndebted");
          final int _cursorIndexOfAppCommerceType = CursorUtil.getColumnIndexOrThrow(_cursor, "appCommerceType");
          final ChannelEntity _result;
          // Only the first row is read, and any further rows are ignored. An empty cursor leaves
          // _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpSystemDomain;
            if (_cursor.isNull(_cursorIndexOfSystemDomain)) {
              _tmpSystemDomain = null;
            } else {
              _tmpSystemDomain = _cursor.getString(_cursorIndexOfSystemDomain);
            }
            final String _tmpHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfHomepageUrl)) {
              _tmpHomepageUrl = null;
            } else {
              _tmpHomepageUrl = _cursor.getString(_cursorIndexOfHomepageUrl);
            }
            final String _tmpUserInfoUrl;
            if (_cursor.isNull(_cursorIndexOfUserInfoUrl)) {
              _tmpUserInfoUrl = null;
            } else {
              _tmpUserInfoUrl = _cursor.getString(_cursorIndexOfUserInfoUrl);
            }
            // Boolean columns are read as Integer first so that NULL stays null instead of
            // becoming false. Any non-zero value, such as 1 or 2, then becomes true, and 0 becomes
            // false.
            final Boolean _tmpFollowUpEmail;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFollowUpEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFollowUpEmail);
            }
            if (_tmp == null) {
              _tmpFollowUpEmail = null;
            } else {
              _tmpFollowUpEmail = _tmp != 0;
            }
            final Boolean _tmpFollowUpTexting;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFollowUpTexting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpTexting);
            }
            if (_tmp_1 == null) {
              _tmpFollowUpTexting = null;
            } else {
              _tmpFollowUpTexting = _tmp_1 != 0;
            }
            final ChannelState _tmpState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
            }
            // The raw text, or null for a NULL column, goes through stringToChannelState, which
            // throws on text it does not list.
            _tmpState = stringToChannelState(_tmp_2);
            final BizCategory _tmpBizCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBizCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBizCategory);
            }
            _tmpBizCategory = stringToBizCategory(_tmp_3);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            // fromJson receives null when the column is NULL, and whatever it returns in that case
            // is passed to the entity unchanged.
            _tmpNameDescI18nMap = nameDescConverter.fromJson(_tmp_4);
            final String _tmpDefaultPluginId;
            if (_cursor.isNull(_cursorIndexOfDefaultPluginId)) {
              _tmpDefaultPluginId = null;
            } else {
              _tmpDefaultPluginId = _cursor.getString(_cursorIndexOfDefaultPluginId);
            }
            final Boolean _tmpEnableMfa;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEnableMfa)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfEnableMfa);
            }
            if (_tmp_5 == null) {
              _tmpEnableMfa = null;
            } else {
              _tmpEnableMfa = _tmp_5 != 0;
            }
            final Boolean _tmpBaseTutorialCompleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBaseTutorialCompleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfBaseTutorialCompleted);
            }
            if (_tmp_6 == null) {
              _tmpBaseTutorialCompleted = null;
            } else {
              _tmpBaseTutorialCompleted = _tmp_6 != 0;
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final List<String> _tmpBizCertificatedCountries;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfBizCertificatedCountries)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfBizCertificatedCountries);
            }
            // Decodes the stored country list. A NULL column is handed to the converter as null.
            _tmpBizCertificatedCountries = countriesConverter.decodeStringList(_tmp_7);
            final boolean _tmpEntVerified;
            final int _tmp_8;
            // Read without a null check because entVerified is a primitive boolean that the insert
            // always writes as 0 or 1.
            _tmp_8 = _cursor.getInt(_cursorIndexOfEntVerified);
            _tmpEntVerified = _tmp_8 != 0;
            final Integer _tmpDayUntilIndebted;
            if (_cursor.isNull(_cursorIndexOfDayUntilIndebted)) {
              _tmpDayUntilIndebted = null;
            } else {
              _tmpDayUntilIndebted = _cursor.getInt(_cursorIndexOfDayUntilIndebted);
            }
            final AppCommerceType _tmpAppCommerceType;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAppCommerceType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAppCommerceType);
            }
            _tmpAppCommerceType = stringToAppCommerceType(_tmp_9);
            // Constructor arguments follow the same order as the INSERT column list. Swapping two
            // arguments of the same type, such as name and description, would still compile but
            // would mix the fields.
            _result = new ChannelEntity(_tmpId,_tmpAvatarUrl,_tmpName,_tmpDescription,_tmpCountry,_tmpCreatedAt,_tmpUpdatedAt,_tmpDomain,_tmpSystemDomain,_tmpHomepageUrl,_tmpUserInfoUrl,_tmpFollowUpEmail,_tmpFollowUpTexting,_tmpState,_tmpBizCategory,_tmpNameDescI18nMap,_tmpDefaultPluginId,_tmpEnableMfa,_tmpBaseTutorialCompleted,_tmpPhoneNumber,_tmpBizCertificatedCountries,_tmpEntVerified,_tmpDayUntilIndebted,_tmpAppCommerceType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, and both steps run even
          // when a conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<ChannelEntity> observeById(final String id) {
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    // Unlike in getById, this statement is not released after each query. The callable runs it
    // again on every table change, so the statement stays bound to the id for as long as the
    // callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table array tells Room which changes trigger a fresh query. A change to any row of
    // `channels`, not only this id, causes a new read and emission. The false flag means no
    // transaction wraps the read.
    return CoroutinesRoom.createFlow(database, false, new String[]{"channels"}, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The mapping from here to the constructor call repeats getById step for step, so a
          // schema change must be applied to both readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfSystemDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "systemDomain");
          final int _cursorIndexOfHomepageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageUrl");
          final int _cursorIndexOfUserInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoUrl");
          final int _cursorIndexOfFollowUpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpEmail");
          final int _cursorIndexOfFollowUpTexting = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTexting");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfBizCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "bizCategory");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultPluginId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPluginId");
          final int _cursorIndexOfEnableMfa = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMfa");
          final int _cursorIndexOfBaseTutorialCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "baseTutorialCompleted");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfBizCertificatedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "bizCertificatedCountries");
          final int _cursorIndexOfEntVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "entVerified");
          final int _cursorIndexOfDayUntilIndebted = CursorUtil.getColumnIndexOrThrow(_cursor, "dayUntilIndebted");
          final int _cursorIndexOfAppCommerceType = CursorUtil.getColumnIndexOrThrow(_cursor, "appCommerceType");
          final ChannelEntity _result;
          // moveToFirst is false both when the id never existed and after its row is deleted, so
          // collectors see null in both cases.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpSystemDomain;
            if (_cursor.isNull(_cursorIndexOfSystemDomain)) {
              _tmpSystemDomain = null;
            } else {
              _tmpSystemDomain = _cursor.getString(_cursorIndexOfSystemDomain);
            }
            final String _tmpHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfHomepageUrl)) {
              _tmpHomepageUrl = null;
            } else {
              _tmpHomepageUrl = _cursor.getString(_cursorIndexOfHomepageUrl);
            }
            final String _tmpUserInfoUrl;
            if (_cursor.isNull(_cursorIndexOfUserInfoUrl)) {
              _tmpUserInfoUrl = null;
            } else {
              _tmpUserInfoUrl = _cursor.getString(_cursorIndexOfUserInfoUrl);
            }
            final Boolean _tmpFollowUpEmail;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFollowUpEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFollowUpEmail);
            }
            if (_tmp == null) {
              _tmpFollowUpEmail = null;
            } else {
              _tmpFollowUpEmail = _tmp != 0;
            }
            final Boolean _tmpFollowUpTexting;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFollowUpTexting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpTexting);
            }
            if (_tmp_1 == null) {
              _tmpFollowUpTexting = null;
            } else {
              _tmpFollowUpTexting = _tmp_1 != 0;
            }
            final ChannelState _tmpState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = stringToChannelState(_tmp_2);
            final BizCategory _tmpBizCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBizCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBizCategory);
            }
            _tmpBizCategory = stringToBizCategory(_tmp_3);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = nameDescConverter.fromJson(_tmp_4);
            final String _tmpDefaultPluginId;
            if (_cursor.isNull(_cursorIndexOfDefaultPluginId)) {
              _tmpDefaultPluginId = null;
            } else {
              _tmpDefaultPluginId = _cursor.getString(_cursorIndexOfDefaultPluginId);
            }
            final Boolean _tmpEnableMfa;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEnableMfa)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfEnableMfa);
            }
            if (_tmp_5 == null) {
              _tmpEnableMfa = null;
            } else {
              _tmpEnableMfa = _tmp_5 != 0;
            }
            final Boolean _tmpBaseTutorialCompleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBaseTutorialCompleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfBaseTutorialCompleted);
            }
            if (_tmp_6 == null) {
              _tmpBaseTutorialCompleted = null;
            } else {
              _tmpBaseTutorialCompleted = _tmp_6 != 0;
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final List<String> _tmpBizCertificatedCountries;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfBizCertificatedCountries)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfBizCertificatedCountries);
            }
            _tmpBizCertificatedCountries = countriesConverter.decodeStringList(_tmp_7);
            final boolean _tmpEntVerified;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfEntVerified);
            _tmpEntVerified = _tmp_8 != 0;
            final Integer _tmpDayUntilIndebted;
            if (_cursor.isNull(_cursorIndexOfDayUntilIndebted)) {
              _tmpDayUntilIndebted = null;
            } else {
              _tmpDayUntilIndebted = _cursor.getInt(_cursorIndexOfDayUntilIndebted);
            }
            final AppCommerceType _tmpAppCommerceType;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAppCommerceType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAppCommerceType);
            }
            _tmpAppCommerceType = stringToAppCommerceType(_tmp_9);
            _result = new ChannelEntity(_tmpId,_tmpAvatarUrl,_tmpName,_tmpDescription,_tmpCountry,_tmpCreatedAt,_tmpUpdatedAt,_tmpDomain,_tmpSystemDomain,_tmpHomepageUrl,_tmpUserInfoUrl,_tmpFollowUpEmail,_tmpFollowUpTexting,_tmpState,_tmpBizCategory,_tmpNameDescI18nMap,_tmpDefaultPluginId,_tmpEnableMfa,_tmpBaseTutorialCompleted,_tmpPhoneNumber,_tmpBizCertificatedCountries,_tmpEntVerified,_tmpDayUntilIndebted,_tmpAppCommerceType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement must outlive it for the next
          // query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable is finalized, since no single run of the
        // query is known to be the last.
        _statement.release();
      }
    });
  }
}
