/*
 * Reads and writes rows of the WorkTag table, which pairs tag strings with work spec ids, on top
 * of AppDatabase. insertionAdapter carries an INSERT OR IGNORE statement and binds a WorkTag's tag
 * and workSpecId to its two placeholders, binding SQL NULL for null fields. getTagsForWorkSpecId
 * runs a distinct-tag query for one id, reads the first column of each row into a list, and then
 * closes the cursor and releases the statement.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkTagDao implements WorkTagDaoApi {
  public final AppDatabase database;

  public final EntityInsertionAdapter<WorkTag> insertionAdapter;

  public WorkTagDao(AppDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<WorkTag>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a table constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SQLiteStatementWrapper statement, WorkTag entity) {
        // Placeholders are 1-based: index 1 is tag and 2 is work_spec_id, matching the column
        // order in createQuery.
        String tag0 = entity.tag;
        if (tag0 == null) {
          statement.delegate.bindNull(1);
        } else {
          statement.delegate.bindString(1, tag0);
        }
        String _tmp1;
        _tmp1 = entity.workSpecId;
        if (_tmp1 == null) {
          statement.delegate.bindNull(2);
        } else {
          statement.delegate.bindString(2, _tmp1);
        }
      }
    };
  }

  public List<String> getTagsForWorkSpecId(String workSpecId) {
    final String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since work_spec_id=NULL is never true in SQL, the result is then an
    // empty list.
    if (workSpecId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workSpecId);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DbUtil.query(database, _statement, false, null);
    try {
     // Presized from the row count. DISTINCT means each tag appears once, even if it is stored
     // several times for the id.
     ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result.add(_tmp);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
