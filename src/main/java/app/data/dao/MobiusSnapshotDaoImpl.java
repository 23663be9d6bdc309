/*
 * Persists and reloads a snapshot made of one status row plus text, command, custom and email
 * rows, each kept in its own table and tied to the snapshot by a shared `id` value. Writes go
 * through per-table insertion adapters, which turn entity fields into positional bindings, and
 * through shared delete statements. Every write is wrapped in a Callable that calls
 * `database.beginTransaction()`, runs the work, calls `database.setTransactionSuccessful()` and always calls `database.endTransaction()` in a
 * finally. `getSnapshot` reads the status row, then fills four maps keyed by its id through the
 * `load*For` helpers and assembles one `MobiusSnapshotEntity`. One instance of each JSON converter
 * is shared by the write adapters and the read helpers.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.AnyMapConverter;
import app.chat.json.AttachmentListConverter;
import app.chat.json.ButtonListConverter;
import app.chat.json.CustomFormInputListConverter;
import app.chat.json.EmailAddressListCodec;
import app.chat.json.JsonElementCodec;
import app.chat.json.MobiusWebPagePreviewIdleCodec;
import app.chat.json.StringListConverter;

import app.entity.Command;
import app.entity.Custom;
import app.entity.EmailEntity;
import app.entity.MobiusSnapshotEntity;
import app.entity.MobiusStatusSnapshotEntity;
import app.entity.TextEntity;

import io.channel.desk.android.domain.model.AnyMap;
import io.channel.desk.android.domain.model.Attachment;
import io.channel.desk.android.domain.model.Button;
import io.channel.desk.android.domain.model.EmailAddress;
import io.channel.desk.android.domain.model.form.CustomFormInput;
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonElement;

/**
 * Each public method hands its work to `CoroutinesRoom` as a Callable together with the caller's
 * continuation, so the SQL runs inside `call()` rather than when the method returns. The private
 * `load*For` helpers are only reached from `getSnapshot`.
 */
public final class MobiusSnapshotDaoImpl implements InputSnapshotDao {
   /**
    * The database passed to the constructor; every adapter, shared statement and query in this
    * class is built on it or run against it.
    */
   private final RoomDatabase database;

   /**
    * The five insertion adapters each pair an SQL string, returned by `e()`, with a binder, `i()`,
    * for one entity type and table.
    */
   private final EntityInsertionAdapter<MobiusStatusSnapshotEntity> statusInsertAdapter;

   private final EntityInsertionAdapter<TextEntity> textInsertAdapter;

   private final EntityInsertionAdapter<Command> commandInsertAdapter;

   private final EntityInsertionAdapter<Custom> customInsertAdapter;

   private final EntityInsertionAdapter<EmailEntity> emailInsertAdapter;

   /**
    * `attachmentListConverter` handles three columns: text `attachments`, custom `files` and email
    * `attachments`. The same instance is used when writing in the adapters and when reading in the
    * loaders.
    */
   private final AttachmentListConverter attachmentListConverter = new AttachmentListConverter();

   private final StringListConverter stringListConverter = new StringListConverter();

   private final ButtonListConverter buttonListConverter = new ButtonListConverter();

   private final MobiusWebPagePreviewIdleCodec webPagePreviewStateConverter = new MobiusWebPagePreviewIdleCodec();

   private final CustomFormInputListConverter customFormInputListConverter = new CustomFormInputListConverter();

   /**
    * Handles `Command.commandParams` in both directions, with `a` on write and `b` on read.
    */
   private final AnyMapConverter commandParamsConverter = new AnyMapConverter();

   private final JsonElementCodec jsonElementConverter = new JsonElementCodec();

   private final EmailAddressListCodec emailAddressListConverter = new EmailAddressListCodec();

   /**
    * Delete-by-id statements, one per table. Each is built once with a single `id = ?` placeholder
    * and used again on every call.
    */
   private final SharedSQLiteStatement deleteTextStatement;

   private final SharedSQLiteStatement deleteCommandStatement;

   private final SharedSQLiteStatement deleteCustomStatement;

   private final SharedSQLiteStatement deleteEmailStatement;

   private final SharedSQLiteStatement deleteStatusStatement;

   /**
    * Its placeholders bind in the order attachments, id, isPrivate, so a row changes only when
    * both the id and the privacy flag match.
    */
   private final SharedSQLiteStatement updateTextAttachmentsStatement;

   /**
    * Delete-all statements have no placeholders and no WHERE clause, so each one empties its whole
    * table.
    */
   private final SharedSQLiteStatement deleteAllStatusesStatement;

   private final SharedSQLiteStatement deleteAllTextsStatement;

   private final SharedSQLiteStatement deleteAllCommandsStatement;

   private final SharedSQLiteStatement deleteAllCustomsStatement;

   private final SharedSQLiteStatement deleteAllEmailsStatement;

   /**
    * Only builds objects. Each anonymous subclass returns its SQL from `e()`, and the insertion
    * adapters also override `i()` to bind one entity. All of them hold the same `database`.
    */
   public MobiusSnapshotDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.statusInsertAdapter = new EntityInsertionAdapter<MobiusStatusSnapshotEntity>(database) {
         @Override
         public String createQuery() {
            // Under SQLite's INSERT OR REPLACE, a row whose `id` conflicts with an existing row
            // replaces it, so writing a status twice for one snapshot leaves one row.
            return "INSERT OR REPLACE INTO `mobiusStatusSnapshot` (`id`,`isLatestPrivate`,`isLatestCommand`) VALUES (?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
               final MobiusStatusSnapshotEntity entity) {
            // Bind positions follow the column list in `e()`: 1 `id`, 2 `isLatestPrivate`, 3
            // `isLatestCommand`. A null id goes through `H1`, every other value through `f1`.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            // Booleans are stored as 1 or 0. `getSnapshot` reads them back as `!= 0`, so any
            // stored non-zero value, 2 for example, comes back true. `isLatestCommand()` feeds
            // the `isLatestCommand` column.
            final int _tmp = entity.isLatestPrivate() ? 1 : 0;
            statement.bindLong(2, _tmp);
            final int _tmp_1 = entity.isLatestCommand() ? 1 : 0;
            statement.bindLong(3, _tmp_1);
         }
      };
      this.textInsertAdapter = new EntityInsertionAdapter<TextEntity>(database) {
         @Override
         public String createQuery() {
            // Twelve columns. The placeholders at positions 1 to 12 in `i()` and the fixed cursor
            // indices 0 to 11 in `loadTextsFor` both depend on this exact order.
            return "INSERT OR REPLACE INTO `mobius_snapshot_text` (`id`,`isPrivate`,`blocks`,`attachments`,`recommendMacroIds`,`usedMacroIds`,`buttons`,`webPagePreviewState`,`formInputs`,`aiPrompt`,`isDrariTiaUsed`,`isDrariTiaMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
               final TextEntity entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            final int _tmp = entity.isPrivate() ? 1 : 0;
            statement.bindLong(2, _tmp);
            if (entity.getBlocks() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getBlocks());
            }
            // Each converted column follows one rule: whatever `attachmentListConverter.a` returns
            // is bound with `f1`, and a null result takes the `H1` branch. Unlike `files` in the
            // custom adapter, the converter is called even when the entity's list is null.
            final String _tmp_1 = MobiusSnapshotDaoImpl.this.attachmentListConverter.toJson(entity.getAttachments());
            if (_tmp_1 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp_1);
            }
            final String _tmp_2 = MobiusSnapshotDaoImpl.this.stringListConverter.encodeStringList(entity.getRecommendMacroIds());
            if (_tmp_2 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp_2);
            }
            final String _tmp_3 = MobiusSnapshotDaoImpl.this.stringListConverter.encodeStringList(entity.getUsedMacroIds());
            if (_tmp_3 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, _tmp_3);
            }
            // Buttons are written with no null check. On read, `loadTextsFor` throws
            // IllegalStateException if `buttonListConverter.b` yields null, and `formInputs`
            // follows the same rule.
            final String _tmp_4 = MobiusSnapshotDaoImpl.this.buttonListConverter.toJson(entity.getButtons());
            if (_tmp_4 == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, _tmp_4);
            }
            final String _tmp_5 = MobiusSnapshotDaoImpl.this.webPagePreviewStateConverter.toJson(entity.getWebPagePreviewState());
            if (_tmp_5 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _tmp_5);
            }
            final String _tmp_6 = MobiusSnapshotDaoImpl.this.customFormInputListConverter.toJson(entity.getFormInputs());
            if (_tmp_6 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp_6);
            }
            if (entity.getAiPrompt() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getAiPrompt());
            }
            // The last two positions, 11 and 12, hold the AI-writer flags as 1 or 0, in the same
            // order as the column list.
            final int _tmp_7 = entity.isDrariTiaUsed() ? 1 : 0;
            statement.bindLong(11, _tmp_7);
            final int _tmp_8 = entity.isDrariTiaMode() ? 1 : 0;
            statement.bindLong(12, _tmp_8);
         }
      };
      this.commandInsertAdapter = new EntityInsertionAdapter<Command>(database) {
         @Override
         public String createQuery() {
            // Five columns. `commandParams` is the only converted one, and the rest are an id, a
            // flag and two plain strings.
            return "INSERT OR REPLACE INTO `mobius_snapshot_command` (`id`,`isPrivate`,`appId`,`commandId`,`commandParams`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
               final Command entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            final int _tmp = entity.isPrivate() ? 1 : 0;
            statement.bindLong(2, _tmp);
            if (entity.getAppId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAppId());
            }
            if (entity.getCommandId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getCommandId());
            }
            // Position 5 receives the converter output, or goes through `H1` when the converter
            // returns null.
            final String _tmp_1 = MobiusSnapshotDaoImpl.this.commandParamsConverter.encodeAnyMap(entity.getCommandParams());
            if (_tmp_1 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp_1);
            }
         }
      };
      this.customInsertAdapter = new EntityInsertionAdapter<Custom>(database) {
         @Override
         public String createQuery() {
            // Four columns. `files` is an attachment list and `customPayload` is a JSON element,
            // each stored as converter output.
            return "INSERT OR REPLACE INTO `mobius_snapshot_custom` (`id`,`content`,`files`,`customPayload`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
               final Custom entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            if (entity.getContent() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getContent());
            }
            // Here the converter is called only for a non-null `files` list. A null list skips
            // `attachmentListConverter.a` and goes straight to `H1` at position 3.
            final String _tmp;
            if (entity.getFiles() == null) {
               _tmp = null;
            } else {
               _tmp = MobiusSnapshotDaoImpl.this.attachmentListConverter.toJson(entity.getFiles());
            }
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _tmp);
            }
            // On read, `loadCustomsFor` raises IllegalStateException when `jsonElementConverter.b`
            // returns null for this column.
            final String _tmp_1 = MobiusSnapshotDaoImpl.this.jsonElementConverter.toJson(entity.getCustomPayload());
            if (_tmp_1 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp_1);
            }
         }
      };
      this.emailInsertAdapter = new EntityInsertionAdapter<EmailEntity>(database) {
         @Override
         public String createQuery() {
            // Column names are backtick-quoted so that SQLite treats `to`, which is also an SQL
            // keyword, as an identifier. `hasHistory` comes last, at position 9.
            return "INSERT OR REPLACE INTO `mobius_snapshot_email` (`id`,`blocks`,`attachments`,`to`,`cc`,`bcc`,`subject`,`replyToMessageId`,`hasHistory`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
               final EmailEntity entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            if (entity.getBlocks() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getBlocks());
            }
            final String _tmp = MobiusSnapshotDaoImpl.this.attachmentListConverter.toJson(entity.getAttachments());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _tmp);
            }
            // `to`, `cc` and `bcc` share one `EmailAddressListCodec`, so all three recipient lists
            // use the same text form.
            final String _tmp_1 = MobiusSnapshotDaoImpl.this.emailAddressListConverter.toJson(entity.getTo());
            if (_tmp_1 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp_1);
            }
            final String _tmp_2 = MobiusSnapshotDaoImpl.this.emailAddressListConverter.toJson(entity.getCc());
            if (_tmp_2 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp_2);
            }
            final String _tmp_3 = MobiusSnapshotDaoImpl.this.emailAddressListConverter.toJson(entity.getBcc());
            if (_tmp_3 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, _tmp_3);
            }
            if (entity.getSubject() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getSubject());
            }
            if (entity.getReplyToMessageId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getReplyToMessageId());
            }
            // Stored as 1 or 0, and read back as true for any non-zero value.
            final int _tmp_4 = entity.getHasHistory() ? 1 : 0;
            statement.bindLong(9, _tmp_4);
         }
      };
      // Each statement deletes by exact `id`, and a missing id simply affects no rows.
      this.deleteTextStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_text WHERE id = ?";
         }
      };
      this.deleteCommandStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_command WHERE id = ?";
         }
      };
      this.deleteCustomStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_custom WHERE id = ?";
         }
      };
      this.deleteEmailStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_email WHERE id = ?";
         }
      };
      this.deleteStatusStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobiusStatusSnapshot WHERE id = ?";
         }
      };
      this.updateTextAttachmentsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // The lowercase `where` and `and` make no difference, since SQL keywords are
            // case-insensitive.
            return "UPDATE mobius_snapshot_text SET attachments = ? where id = ? and isPrivate = ?";
         }
      };
      // These run unconditionally and remove every row of the named table.
      this.deleteAllStatusesStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobiusStatusSnapshot";
         }
      };
      this.deleteAllTextsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_text";
         }
      };
      this.deleteAllCommandsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_command";
         }
      };
      this.deleteAllCustomsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_custom";
         }
      };
      this.deleteAllEmailsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM mobius_snapshot_email";
         }
      };
   }

   /**
    * Writes one status row by calling `e()`, then `statusInsertAdapter.k`, then `D()`, with `i()`
    * in the finally. If `k` throws, `D()` is skipped but `i()` still runs. The `true` flag and the
    * Callable go to `CoroutinesRoom.c` along with the continuation.
    */
   @Override
   public Object insertStatus(final MobiusStatusSnapshotEntity status,
         final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               statusInsertAdapter.insert(status);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Same call order as `insertStatus`, against `mobius_snapshot_text`. A text with an existing id
    * replaces the stored row because of INSERT OR REPLACE.
    */
   @Override
   public Object insertText(final TextEntity text, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               textInsertAdapter.insert(text);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Same shape as `insertText`, with `commandInsertAdapter` writing into
    * `mobius_snapshot_command`.
    */
   @Override
   public Object insertCommand(final Command command,
         final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               commandInsertAdapter.insert(command);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Same shape, writing one `Custom` into `mobius_snapshot_custom` through
    * `customInsertAdapter`.
    */
   @Override
   public Object insertCustom(final Custom custom,
         final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               customInsertAdapter.insert(custom);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Same shape, writing one `EmailEntity` into `mobius_snapshot_email`.
    */
   @Override
   public Object insertEmail(final EmailEntity email, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               emailInsertAdapter.insert(email);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * The shared statement is obtained with `b()` and bound before `e()` is called. It runs with
    * `e0()` between `e()` and `D()`.
    */
   @Override
   public Object deleteTextById(final String id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteTextStatement.acquire();
            // A null id goes through `H1` instead of `f1`, matching how the insert adapters bind
            // null ids.
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               // `h` receives the statement in the finally, after `i()`, so it is reached even
               // when `e0()` or `D()` throws.
               deleteTextStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Identical flow to `deleteTextById`, using `deleteCommandStatement` against
    * `mobius_snapshot_command`.
    */
   @Override
   public Object deleteCommandById(final String id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteCommandStatement.acquire();
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteCommandStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Identical flow, using `deleteCustomStatement` against `mobius_snapshot_custom`.
    */
   @Override
   public Object deleteCustomById(final String id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteCustomStatement.acquire();
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteCustomStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Identical flow, using `deleteEmailStatement` against `mobius_snapshot_email`.
    */
   @Override
   public Object deleteEmailById(final String id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteEmailStatement.acquire();
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteEmailStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Nothing is bound because the statement has no placeholder. The `b`, `e0`, `D`, `i`, `h` order
    * is otherwise the same as in the delete-by-id methods.
    */
   @Override
   public Object deleteAllStatuses(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteAllStatusesStatement.acquire();
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteAllStatusesStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Empties `mobius_snapshot_text` with the same call sequence.
    */
   @Override
   public Object deleteAllTexts(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteAllTextsStatement.acquire();
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteAllTextsStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Empties `mobius_snapshot_command` with the same call sequence.
    */
   @Override
   public Object deleteAllCommands(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteAllCommandsStatement.acquire();
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteAllCommandsStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Empties `mobius_snapshot_custom` with the same call sequence.
    */
   @Override
   public Object deleteAllCustoms(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteAllCustomsStatement.acquire();
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteAllCustomsStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Empties `mobius_snapshot_email` with the same call sequence.
    */
   @Override
   public Object deleteAllEmails(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = deleteAllEmailsStatement.acquire();
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteAllEmailsStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   // Runs the interface's default implementation inside a database transaction.
   @Override
   public Object replaceAll(final Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(database, (__cont) -> {
         // Inside a lambda `this` is still the DAO, since lambdas do not bring their own `this`.
         // The default implementation therefore receives this instance. The anonymous Callables
         // elsewhere need `MobiusSnapshotDaoImpl.this` instead.
         return InputSnapshotDao.DefaultImpls.replaceAll(this, __cont);
      }, $completion);
   }

   /**
    * Builds the whole snapshot for one id. It returns null when no status row has that id.
    * Otherwise texts and commands come back as lists, possibly empty, and custom and email as
    * single values, possibly null.
    */
   @Override
   public Object getSnapshot(final String id,
         final Continuation<? super MobiusSnapshotEntity> $completion) {
      final String _sql = "SELECT * FROM mobiusStatusSnapshot WHERE id = ?";
      // The query is created with one argument slot, which is filled at index 1 before the
      // Callable runs.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // The signal from `DBUtil.createCancellationSignal()` is handed to `CoroutinesRoom.b` together with the Callable,
      // so the read has its own cancellation handle, unlike the writes.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<MobiusSnapshotEntity>() {
         @Override
         public MobiusSnapshotEntity call() throws Exception {
            database.beginTransaction();
            try {
               // The read sits between `database.beginTransaction()` and `database.setTransactionSuccessful()`, like the writes. The
               // related-row loaders then run inside the same bracket before `D()` is reached.
               final Cursor _cursor = DBUtil.query(database, _statement, true, null);
               try {
                  // Indices are found by name here because the query is `SELECT *`. The loaders
                  // instead use fixed positions that match their explicit column lists.
                  final int _cursorIndexOfSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfIsLatestPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatestPrivate");
                  final int _cursorIndexOfIsLatestCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatestCommand");
                  // All four maps are keyed by the status row's `id`. Text and command maps hold
                  // lists, while custom and email maps hold one entity or null.
                  final ArrayMap<String, ArrayList<TextEntity>> _collectionTexts = new ArrayMap<String, ArrayList<TextEntity>>();
                  final ArrayMap<String, ArrayList<Command>> _collectionCommands = new ArrayMap<String, ArrayList<Command>>();
                  final ArrayMap<String, Custom> _collectionCustoms = new ArrayMap<String, Custom>();
                  final ArrayMap<String, EmailEntity> _collectionEmails = new ArrayMap<String, EmailEntity>();
                  // First pass: collect the keys of all related rows.
                  while (_cursor.moveToNext()) {
                     final String _tmpKey = _cursor.getString(_cursorIndexOfSnapshotId);
                     ArrayList<TextEntity> _tmpRelation = _collectionTexts.get(_tmpKey);
                     if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<TextEntity>();
                        _collectionTexts.put(_tmpKey, _tmpRelation);
                     }
                     final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSnapshotId);
                     ArrayList<Command> _tmpRelation_1 = _collectionCommands.get(_tmpKey_1);
                     if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<Command>();
                        _collectionCommands.put(_tmpKey_1, _tmpRelation_1);
                     }
                     final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSnapshotId);
                     // Null is a placeholder. `loadCustomsFor` swaps it for a row when one
                     // matches, and otherwise the key keeps null, which later becomes the
                     // snapshot's missing custom.
                     _collectionCustoms.put(_tmpKey_2, null);
                     final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSnapshotId);
                     _collectionEmails.put(_tmpKey_3, null);
                  }
                  // Rewinds the cursor so it can be read again. `moveToFirst` below repositions it
                  // anyway.
                  _cursor.moveToPosition(-1);
                  // Each loader runs its own IN query over the keys gathered above. Example: with
                  // status id "s1", each map holds the single key "s1", so each loader queries
                  // `WHERE id IN (?)` with "s1" bound.
                  MobiusSnapshotDaoImpl.this.loadTextsFor(_collectionTexts);
                  MobiusSnapshotDaoImpl.this.loadCommandsFor(_collectionCommands);
                  MobiusSnapshotDaoImpl.this.loadCustomsFor(_collectionCustoms);
                  MobiusSnapshotDaoImpl.this.loadEmailsFor(_collectionEmails);
                  final MobiusSnapshotEntity _result;
                  // Only the first status row becomes the result. If the id matched nothing, the
                  // first loop added no keys, every loader returned at once on its empty key set,
                  // and `_result` is null.
                  if (_cursor.moveToFirst()) {
                     final MobiusStatusSnapshotEntity _tmpStatus;
                     final String _tmpSnapshotId;
                     if (_cursor.isNull(_cursorIndexOfSnapshotId)) {
                        _tmpSnapshotId = null;
                     } else {
                        _tmpSnapshotId = _cursor.getString(_cursorIndexOfSnapshotId);
                     }
                     final boolean _tmpIsLatestPrivate;
                     final int _tmp;
                     _tmp = _cursor.getInt(_cursorIndexOfIsLatestPrivate);
                     _tmpIsLatestPrivate = _tmp != 0;
                     final boolean _tmpIsLatestCommand;
                     final int _tmp_1;
                     _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatestCommand);
                     _tmpIsLatestCommand = _tmp_1 != 0;
                     _tmpStatus = new MobiusStatusSnapshotEntity(_tmpSnapshotId, _tmpIsLatestPrivate, _tmpIsLatestCommand);
                     final ArrayList<TextEntity> _tmpTextsCollection;
                     // A missing list is replaced by a new empty list, so texts and commands are
                     // never null in the result. Custom and email are read with a plain `get` and
                     // can be null.
                     final ArrayList<TextEntity> _tmpRelation_2 = _collectionTexts.get(_cursor.getString(_cursorIndexOfSnapshotId));
                     if (_tmpRelation_2 != null) {
                        _tmpTextsCollection = _tmpRelation_2;
                     } else {
                        _tmpTextsCollection = new ArrayList<TextEntity>();
                     }
                     final ArrayList<Command> _tmpCommandsCollection;
                     final ArrayList<Command> _tmpRelation_3 = _collectionCommands.get(_cursor.getString(_cursorIndexOfSnapshotId));
                     if (_tmpRelation_3 != null) {
                        _tmpCommandsCollection = _tmpRelation_3;
                     } else {
                        _tmpCommandsCollection = new ArrayList<Command>();
                     }
                     final Custom _tmpCustom;
                     _tmpCustom = _collectionCustoms.get(_cursor.getString(_cursorIndexOfSnapshotId));
                     final EmailEntity _tmpEmail;
                     _tmpEmail = _collectionEmails.get(_cursor.getString(_cursorIndexOfSnapshotId));
                     _result = new MobiusSnapshotEntity(_tmpStatus, _tmpTextsCollection, _tmpCommandsCollection, _tmpCustom, _tmpEmail);
                  } else {
                     _result = null;
                  }
                  // `D()` is reached only after the result is fully built. A converter exception
                  // in any loader skips it, while the finally blocks still close the cursor and
                  // call `i()`.
                  database.setTransactionSuccessful();
                  return _result;
               } finally {
                  // The cursor is closed before the query is released, and both happen whether the
                  // read succeeds or throws.
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Returns nothing. Rows are appended in place to the lists already stored in `map`, so the
    * caller sees them through its own list objects.
    */
   private void loadTextsFor(final ArrayMap<String, ArrayList<TextEntity>> map) {
      final Set<String> __mapKeySet = map.keySet();
      // An empty map means there is nothing to look up, so no SQL is built or run.
      if (__mapKeySet.isEmpty()) {
         return;
      }
      // Large key sets are queried in chunks of 999 bound arguments.
      if (map.size() > 999) {
         // Example: 2500 keys are handled as calls of 999, 999 and 502. Each chunk holds at most
         // 999 keys, so the recursive call skips this branch and goes straight to the query.
         final ArrayMap<String, ArrayList<TextEntity>> __tmpMap = new ArrayMap<String, ArrayList<TextEntity>>(999);
         int __tmpIndex = 0;
         int __mapIndex = 0;
         final int __limit = map.size();
         while (__mapIndex < __limit) {
            __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
            __mapIndex++;
            __tmpIndex++;
            if (__tmpIndex == 999) {
               // Unlike the custom and email loaders, no `putAll` follows here. Rows reach the
               // caller through the list objects held in the chunk map, which are the caller's own
               // lists.
               loadTextsFor(__tmpMap);
               __tmpMap.clear();
               __tmpIndex = 0;
            }
         }
         // Flushes the final partial chunk, for example the last 502 keys of 2500. When the key
         // count is an exact multiple of 999, nothing is left and this call is skipped.
         if (__tmpIndex > 0) {
            loadTextsFor(__tmpMap);
         }
         return;
      }
      // `StringUtil.a` appends one placeholder per key, so the argument count equals the number of
      // keys. With 3 keys, arguments 1 to 3 are bound in key-set order.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`isPrivate`,`blocks`,`attachments`,`recommendMacroIds`,`usedMacroIds`,`buttons`,`webPagePreviewState`,`formInputs`,`aiPrompt`,`isDrariTiaUsed`,`isDrariTiaMode` FROM `mobius_snapshot_text` WHERE `id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Keys are bound in the order the key set iterates. A null key goes through `H1`.
      for (String _item : __mapKeySet) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
      try {
         final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
         // If no `id` column is found, the method returns early and every list in `map` stays as
         // it was, usually empty.
         if (_itemKeyIndex == -1) {
            return;
         }
         // These positions mirror the SELECT list built above. Reordering or adding a column there
         // means updating every index here.
         final int _cursorIndexOfId = 0;
         final int _cursorIndexOfIsPrivate = 1;
         final int _cursorIndexOfBlocks = 2;
         final int _cursorIndexOfAttachments = 3;
         final int _cursorIndexOfRecommendMacroIds = 4;
         final int _cursorIndexOfUsedMacroIds = 5;
         final int _cursorIndexOfButtons = 6;
         final int _cursorIndexOfWebPagePreviewState = 7;
         final int _cursorIndexOfFormInputs = 8;
         final int _cursorIndexOfAiPrompt = 9;
         final int _cursorIndexOfIsDrariTiaUsed = 10;
         final int _cursorIndexOfIsDrariTiaMode = 11;
         while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_itemKeyIndex);
            // Only rows whose `id` is a requested key are attached. Several rows sharing one id
            // are appended to the same list in cursor order.
            final ArrayList<TextEntity> _tmpRelation = map.get(_tmpKey);
            if (_tmpRelation != null) {
               final String _tmpId;
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
               } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
               }
               final boolean _tmpIsPrivate;
               final int _tmp;
               _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
               _tmpIsPrivate = _tmp != 0;
               final String _tmpBlocks;
               if (_cursor.isNull(_cursorIndexOfBlocks)) {
                  _tmpBlocks = null;
               } else {
                  _tmpBlocks = _cursor.getString(_cursorIndexOfBlocks);
               }
               final List<Attachment> _tmpAttachments;
               final String _tmp_1;
               if (_cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAttachments);
               }
               // Attachments, macro id lists and the preview state are accepted as whatever the
               // converter returns, including null. Only buttons and form inputs are checked.
               _tmpAttachments = MobiusSnapshotDaoImpl.this.attachmentListConverter.fromJson(_tmp_1);
               final List<String> _tmpRecommendMacroIds;
               final String _tmp_2;
               if (_cursor.isNull(_cursorIndexOfRecommendMacroIds)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfRecommendMacroIds);
               }
               _tmpRecommendMacroIds = MobiusSnapshotDaoImpl.this.stringListConverter.decodeStringList(_tmp_2);
               final List<String> _tmpUsedMacroIds;
               final String _tmp_3;
               if (_cursor.isNull(_cursorIndexOfUsedMacroIds)) {
                  _tmp_3 = null;
               } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfUsedMacroIds);
               }
               _tmpUsedMacroIds = MobiusSnapshotDaoImpl.this.stringListConverter.decodeStringList(_tmp_3);
               final List<Button> _tmpButtons;
               final String _tmp_4;
               if (_cursor.isNull(_cursorIndexOfButtons)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfButtons);
               }
               // A null button list aborts the whole read with IllegalStateException. The finally
               // still closes this cursor, and the exception propagates out of `getSnapshot`.
               final List<Button> _tmp_5 = MobiusSnapshotDaoImpl.this.buttonListConverter.fromJson(_tmp_4);
               if (_tmp_5 == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<io.channel.desk.android.domain.model.Button>, but it was null.");
               } else {
                  _tmpButtons = _tmp_5;
               }
               final MobiusWebPagePreviewState.Idle _tmpWebPagePreviewState;
               final String _tmp_6;
               if (_cursor.isNull(_cursorIndexOfWebPagePreviewState)) {
                  _tmp_6 = null;
               } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfWebPagePreviewState);
               }
               _tmpWebPagePreviewState = MobiusSnapshotDaoImpl.this.webPagePreviewStateConverter.fromJson(_tmp_6);
               final List<CustomFormInput> _tmpFormInputs;
               final String _tmp_7;
               if (_cursor.isNull(_cursorIndexOfFormInputs)) {
                  _tmp_7 = null;
               } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfFormInputs);
               }
               // Form inputs follow the same rule: a null converter result throws rather than
               // producing a TextEntity without them.
               final List<CustomFormInput> _tmp_8 = MobiusSnapshotDaoImpl.this.customFormInputListConverter.fromJson(_tmp_7);
               if (_tmp_8 == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<io.channel.desk.android.domain.model.form.CustomFormInput>, but it was null.");
               } else {
                  _tmpFormInputs = _tmp_8;
               }
               final String _tmpAiPrompt;
               if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
                  _tmpAiPrompt = null;
               } else {
                  _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
               }
               final boolean _tmpIsDrariTiaUsed;
               final int _tmp_9;
               _tmp_9 = _cursor.getInt(_cursorIndexOfIsDrariTiaUsed);
               _tmpIsDrariTiaUsed = _tmp_9 != 0;
               final boolean _tmpIsDrariTiaMode;
               final int _tmp_10;
               _tmp_10 = _cursor.getInt(_cursorIndexOfIsDrariTiaMode);
               _tmpIsDrariTiaMode = _tmp_10 != 0;
               // Constructor arguments follow the TextEntity column order, with each flag decoded
               // as `!= 0`.
               final TextEntity _item_1 = new TextEntity(_tmpId, _tmpIsPrivate, _tmpBlocks, _tmpAttachments, _tmpRecommendMacroIds, _tmpUsedMacroIds, _tmpButtons, _tmpWebPagePreviewState, _tmpFormInputs, _tmpAiPrompt, _tmpIsDrariTiaUsed, _tmpIsDrariTiaMode);
               _tmpRelation.add(_item_1);
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Works the same way as `loadTextsFor` for command rows. It fills the lists in place, chunks by
    * 999 keys and binds keys in key-set order.
    */
   private void loadCommandsFor(final ArrayMap<String, ArrayList<Command>> map) {
      final Set<String> __mapKeySet = map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      }
      if (map.size() > 999) {
         final ArrayMap<String, ArrayList<Command>> __tmpMap = new ArrayMap<String, ArrayList<Command>>(999);
         int __tmpIndex = 0;
         int __mapIndex = 0;
         final int __limit = map.size();
         while (__mapIndex < __limit) {
            __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
            __mapIndex++;
            __tmpIndex++;
            if (__tmpIndex == 999) {
               loadCommandsFor(__tmpMap);
               __tmpMap.clear();
               __tmpIndex = 0;
            }
         }
         if (__tmpIndex > 0) {
            loadCommandsFor(__tmpMap);
         }
         return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`isPrivate`,`appId`,`commandId`,`commandParams` FROM `mobius_snapshot_command` WHERE `id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
      try {
         final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
         // A missing `id` column leaves every command list untouched.
         if (_itemKeyIndex == -1) {
            return;
         }
         final int _cursorIndexOfId = 0;
         final int _cursorIndexOfIsPrivate = 1;
         final int _cursorIndexOfAppId = 2;
         final int _cursorIndexOfCommandId = 3;
         final int _cursorIndexOfCommandParams = 4;
         while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_itemKeyIndex);
            final ArrayList<Command> _tmpRelation = map.get(_tmpKey);
            if (_tmpRelation != null) {
               final String _tmpId;
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
               } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
               }
               final boolean _tmpIsPrivate;
               final int _tmp;
               _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
               _tmpIsPrivate = _tmp != 0;
               final String _tmpAppId;
               if (_cursor.isNull(_cursorIndexOfAppId)) {
                  _tmpAppId = null;
               } else {
                  _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
               }
               final String _tmpCommandId;
               if (_cursor.isNull(_cursorIndexOfCommandId)) {
                  _tmpCommandId = null;
               } else {
                  _tmpCommandId = _cursor.getString(_cursorIndexOfCommandId);
               }
               final AnyMap _tmpCommandParams;
               final String _tmp_1;
               if (_cursor.isNull(_cursorIndexOfCommandParams)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCommandParams);
               }
               // `commandParams` is passed on as the converter returns it, with no null check.
               _tmpCommandParams = MobiusSnapshotDaoImpl.this.commandParamsConverter.decodeAnyMap(_tmp_1);
               final Command _item_1 = new Command(_tmpId, _tmpIsPrivate, _tmpAppId, _tmpCommandId, _tmpCommandParams);
               _tmpRelation.add(_item_1);
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Single-valued counterpart of the list loaders. Each key maps to at most one Custom,
    * and a key with no row keeps its null placeholder.
    */
   private void loadCustomsFor(final ArrayMap<String, Custom> map) {
      final Set<String> __mapKeySet = map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      }
      if (map.size() > 999) {
         final ArrayMap<String, Custom> __tmpMap = new ArrayMap<String, Custom>(999);
         int __tmpIndex = 0;
         int __mapIndex = 0;
         final int __limit = map.size();
         while (__mapIndex < __limit) {
            // Chunk entries start with null values. After each recursive call, `putAll` copies the
            // loaded entities back into `map`, and keys without a row copy back as null.
            __tmpMap.put(map.keyAt(__mapIndex), null);
            __mapIndex++;
            __tmpIndex++;
            if (__tmpIndex == 999) {
               loadCustomsFor(__tmpMap);
               map.putAll((java.util.Map<String, Custom>) __tmpMap);
               __tmpMap.clear();
               __tmpIndex = 0;
            }
         }
         if (__tmpIndex > 0) {
            loadCustomsFor(__tmpMap);
            map.putAll((java.util.Map<String, Custom>) __tmpMap);
         }
         return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`content`,`files`,`customPayload` FROM `mobius_snapshot_custom` WHERE `id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
      try {
         final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
         if (_itemKeyIndex == -1) {
            return;
         }
         final int _cursorIndexOfId = 0;
         final int _cursorIndexOfContent = 1;
         final int _cursorIndexOfFiles = 2;
         final int _cursorIndexOfCustomPayload = 3;
         while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_itemKeyIndex);
            // `containsKey` is used instead of `get` because every value is still a null
            // placeholder, so a `get` could not tell a requested key from an unrequested one.
            if (map.containsKey(_tmpKey)) {
               final String _tmpId;
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
               } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
               }
               final String _tmpContent;
               if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
               } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
               }
               final List<Attachment> _tmpFiles;
               final String _tmp;
               if (_cursor.isNull(_cursorIndexOfFiles)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfFiles);
               }
               _tmpFiles = MobiusSnapshotDaoImpl.this.attachmentListConverter.fromJson(_tmp);
               final JsonElement _tmpCustomPayload;
               final String _tmp_1;
               if (_cursor.isNull(_cursorIndexOfCustomPayload)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCustomPayload);
               }
               // A null payload from `jsonElementConverter.b` throws IllegalStateException, which
               // ends `getSnapshot` without a result.
               final JsonElement _tmp_2 = MobiusSnapshotDaoImpl.this.jsonElementConverter.fromJson(_tmp_1);
               if (_tmp_2 == null) {
                  throw new IllegalStateException("Expected non-null kotlinx.serialization.json.JsonElement, but it was null.");
               } else {
                  _tmpCustomPayload = _tmp_2;
               }
               final Custom _item_1 = new Custom(_tmpId, _tmpContent, _tmpFiles, _tmpCustomPayload);
               // Replaces the placeholder. If two rows carried the same id, the later one in
               // cursor order would win.
               map.put(_tmpKey, _item_1);
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Email counterpart of `loadCustomsFor`. It uses the same null placeholders, the same `putAll`
    * after each chunk and the same `containsKey` test.
    */
   private void loadEmailsFor(final ArrayMap<String, EmailEntity> map) {
      final Set<String> __mapKeySet = map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      }
      if (map.size() > 999) {
         final ArrayMap<String, EmailEntity> __tmpMap = new ArrayMap<String, EmailEntity>(999);
         int __tmpIndex = 0;
         int __mapIndex = 0;
         final int __limit = map.size();
         while (__mapIndex < __limit) {
            __tmpMap.put(map.keyAt(__mapIndex), null);
            __mapIndex++;
            __tmpIndex++;
            if (__tmpIndex == 999) {
               loadEmailsFor(__tmpMap);
               map.putAll((java.util.Map<String, EmailEntity>) __tmpMap);
               __tmpMap.clear();
               __tmpIndex = 0;
            }
         }
         if (__tmpIndex > 0) {
            loadEmailsFor(__tmpMap);
            map.putAll((java.util.Map<String, EmailEntity>) __tmpMap);
         }
         return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`blocks`,`attachments`,`to`,`cc`,`bcc`,`subject`,`replyToMessageId`,`hasHistory` FROM `mobius_snapshot_email` WHERE `id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
      try {
         final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
         if (_itemKeyIndex == -1) {
            return;
         }
         final int _cursorIndexOfId = 0;
         final int _cursorIndexOfBlocks = 1;
         final int _cursorIndexOfAttachments = 2;
         final int _cursorIndexOfTo = 3;
         final int _cursorIndexOfCc = 4;
         final int _cursorIndexOfBcc = 5;
         final int _cursorIndexOfSubject = 6;
         final int _cursorIndexOfReplyToMessageId = 7;
         final int _cursorIndexOfHasHistory = 8;
         while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_itemKeyIndex);
            if (map.containsKey(_tmpKey)) {
               final String _tmpId;
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
               } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
               }
               final String _tmpBlocks;
               if (_cursor.isNull(_cursorIndexOfBlocks)) {
                  _tmpBlocks = null;
               } else {
                  _tmpBlocks = _cursor.getString(_cursorIndexOfBlocks);
               }
               final List<Attachment> _tmpAttachments;
               final String _tmp;
               if (_cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfAttachments);
               }
               _tmpAttachments = MobiusSnapshotDaoImpl.this.attachmentListConverter.fromJson(_tmp);
               final List<EmailAddress> _tmpTo;
               final String _tmp_1;
               if (_cursor.isNull(_cursorIndexOfTo)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfTo);
               }
               // The three recipient lists are decoded by one codec and used as returned, null
               // included.
               _tmpTo = MobiusSnapshotDaoImpl.this.emailAddressListConverter.fromJson(_tmp_1);
               final List<EmailAddress> _tmpCc;
               final String _tmp_2;
               if (_cursor.isNull(_cursorIndexOfCc)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCc);
               }
               _tmpCc = MobiusSnapshotDaoImpl.this.emailAddressListConverter.fromJson(_tmp_2);
               final List<EmailAddress> _tmpBcc;
               final String _tmp_3;
               if (_cursor.isNull(_cursorIndexOfBcc)) {
                  _tmp_3 = null;
               } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfBcc);
               }
               _tmpBcc = MobiusSnapshotDaoImpl.this.emailAddressListConverter.fromJson(_tmp_3);
               final String _tmpSubject;
               if (_cursor.isNull(_cursorIndexOfSubject)) {
                  _tmpSubject = null;
               } else {
                  _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
               }
               final String _tmpReplyToMessageId;
               if (_cursor.isNull(_cursorIndexOfReplyToMessageId)) {
                  _tmpReplyToMessageId = null;
               } else {
                  _tmpReplyToMessageId = _cursor.getString(_cursorIndexOfReplyToMessageId);
               }
               final boolean _tmpHasHistory;
               final int _tmp_4;
               _tmp_4 = _cursor.getInt(_cursorIndexOfHasHistory);
               _tmpHasHistory = _tmp_4 != 0;
               final EmailEntity _item_1 = new EmailEntity(_tmpId, _tmpBlocks, _tmpAttachments, _tmpTo, _tmpCc, _tmpBcc, _tmpSubject, _tmpReplyToMessageId, _tmpHasHistory);
               // Overwrites the null placeholder for this key, so `getSnapshot` sees the email.
               // Keys with no row keep null.
               map.put(_tmpKey, _item_1);
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Returns an empty list because every converter this class uses is constructed in its own field
    * initializers.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
