/*
 * Implements the ProductModelDao operations against the MyBasket table of a Room database, turning
 * ProductModel objects into rows and rows back into objects. Writes go through one insertion
 * adapter and four reusable prepared statements, all built in the constructor over the same
 * RoomDatabase. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction. Reads take a pooled RoomSQLiteQuery,
 * bind the retailer or row id, find column positions by name and copy each cursor row into a
 * ProductModel field by field. A shared Converters instance turns the promotion, brand and
 * category objects into text and back. Each method that acquires a statement or opens a cursor
 * releases or closes it in a finally block, so pooled resources come back even when a query or
 * mapping throws.
 */
package com.ixtatro.shoppercore.database.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtatro.shoppercore.model.products.ProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no per-call state, only the final fields below. SharedSQLiteStatement caches one compiled
 * statement and hands it out on acquire, so every acquire in this class is paired with a release
 * in a finally block, letting later calls reuse the compiled SQL.
 */
public final class ProductModelDao_Impl implements ProductModelDao {
  /**
   * Database that every statement, query and transaction here runs against. It is also handed to
   * each statement wrapper so they compile their SQL on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ProductModel rows with INSERT OR REPLACE. saveProduct and saveAllProducts both
   * use it, so a change to the column list or the bind order affects both save paths.
   */
  private final EntityInsertionAdapter<ProductModel> __insertionAdapterOfProductModel;

  /**
   * Deletes every row of a single retailer, bound to that retailer's id. Rows of other retailers
   * are not touched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes one row, matched on both id and retailerId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  /**
   * Overwrites availableQuantity for one row matched on id and retailerId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvailableQuantity;

  /**
   * Lowers quantity by one inside SQL for one row matched on id and retailerId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDecreaseQuantity;

  /**
   * Translates the promotion, brand, category and subcategory objects to text when writing and
   * back when reading. A value written by one of its xToString methods is read back only through
   * the matching stringToX, so the two directions must stay in step for a saved row to load as the
   * same object.
   */
  private final Converters __converters = new Converters();

  /**
   * Only wraps SQL in statement objects and touches no data. The wrappers compile their SQL when a
   * statement is first acquired, so a typo in a query string surfaces on the first call that uses
   * it, not here.
   */
  public ProductModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter that compiles the insert once and, for each object passed to insert, binds its
    // fields and executes the statement.
    this.__insertionAdapterOfProductModel = new EntityInsertionAdapter<ProductModel>(__db) {
      @Override
      protected String createQuery() {
        // Lists 34 columns and 34 placeholders, and the Nth column receives the value bound at
        // index N in bind. Adding or reordering a column means changing this list, the placeholder
        // count, the bind indices and every reader below together. OR REPLACE means that if a row
        // already holds the same key, SQLite deletes it and inserts the new one, so saving an item
        // whose row has quantity 5 with quantity 2 leaves 2, not 7.
        return "INSERT OR REPLACE INTO `MyBasket` (`id`,`productId`,`quantity`,`retailerId`,`categoryID`,`subCategoryID`,`name`,`slug`,`description`,`barCode`,`imageUrl`,`fullImageUrl`,`shelfLife`,`sizeUnit`,`price`,`isSponsored`,`currency`,`availableQuantity`,`promotion`,`nameAr`,`brandNameAr`,`sizeUnitAr`,`isPromotion`,`measurementUnit`,`productBrand`,`category`,`subCategory`,`isPublished`,`isAvailable`,`fullItemPrice`,`unitWeight`,`actualWeight`,`dataType`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per object, with the statement already cleared of the previous object's
      // values. Each index must line up with the column order in createQuery.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductModel value) {
        // SQLite parameter indices start at 1, so index 1 is id, the first column in the list. Int
        // fields widen to long for bindLong without loss.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.productId);
        stmt.bindLong(3, value.quantity);
        stmt.bindLong(4, value.retailerId);
        stmt.bindLong(5, value.categoryID);
        stmt.bindLong(6, value.subCategoryID);
        // Each nullable text column is checked first because bindString does not accept null. A
        // null field is stored as SQL NULL, and the readers turn it back into a Java null.
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.slug == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.slug);
        }
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        if (value.barCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.barCode);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.imageUrl);
        }
        if (value.fullImageUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fullImageUrl);
        }
        // shelfLife is a primitive and needs no null check. Primitive fields are always stored as
        // a number, so a missing value is stored as 0, not NULL.
        stmt.bindLong(13, value.shelfLife);
        if (value.sizeUnit == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.sizeUnit);
        }
        // Decimal values are bound with bindDouble. The readers take price and the weight columns
        // back with getFloat, so the Java side holds them as float precision.
        stmt.bindDouble(15, value.price);
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. Every
        // reader below treats any non-zero value as true.
        _tmp = value.isSponsored ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.currency == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.currency);
        }
        stmt.bindLong(18, value.availableQuantity);
        // The promotion object is stored as the text its converter returns. When the converter
        // returns null the column gets SQL NULL, and reading it back hands null to
        // stringToPromotion.
        final String _tmp_1 = __converters.promotionToString(value.promotion);
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        if (value.nameAr == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nameAr);
        }
        if (value.brandNameAr == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.brandNameAr);
        }
        if (value.sizeUnitAr == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.sizeUnitAr);
        }
        final int _tmp_2;
        // From here on values are read through accessor methods rather than public fields. The
        // isPromotion column takes the boolean from isPromotion(), which is separate from the
        // promotion object bound at index 19.
        _tmp_2 = value.isPromotion() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        // getMeasurementUnit() is called twice, once for the null check and once for the bind.
        // Both calls must return the same value for the check to guard the bind.
        if (value.getMeasurementUnit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMeasurementUnit());
        }
        // The brand object is stored as converter text in the productBrand column. A null result
        // becomes SQL NULL, just as for promotion.
        final String _tmp_3 = __converters.brandToString(value.getProductBrand());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        // Category and subcategory both go through categoryToString, so the two columns share one
        // text format and are both read back with stringToCategory.
        final String _tmp_4 = __converters.categoryToString(value.getCategory());
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_4);
        }
        // Uses the category converter on purpose: the subcategory is a category-shaped object
        // stored in the subCategory column.
        final String _tmp_5 = __converters.categoryToString(value.getSubCategory());
        if (_tmp_5 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_5);
        }
        // isPublished and isAvailable follow the same 1/0 encoding as isSponsored.
        final int _tmp_6;
        _tmp_6 = value.isPublished() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
        // fullItemPrice, unitWeight and actualWeight fill indices 30 to 32 in the order of the
        // column list.
        stmt.bindDouble(30, value.getFullItemPrice());
        stmt.bindDouble(31, value.getUnitWeight());
        stmt.bindDouble(32, value.getActualWeight());
        // dataType and rank are the last two columns, indices 33 and 34, matching the 34
        // placeholders.
        stmt.bindLong(33, value.getDataType());
        stmt.bindLong(34, value.getRank());
      }
    };
    // Wrapper for the per-retailer delete. Its single placeholder is the retailer id bound in
    // deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters only on retailerId, so with retailer 3 every row whose retailerId is 3 is
        // removed, whatever its id.
        final String _query = "DELETE FROM MyBasket WHERE retailerId = ?";
        return _query;
      }
    };
    // Wrapper for deleting a single basket row.
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so the same id under another retailer survives. Placeholder 1
        // is the id and placeholder 2 the retailer.
        final String _query = "DELETE FROM MyBasket WHERE id = ? AND retailerId = ?";
        return _query;
      }
    };
    // Wrapper for setting the stored available quantity of one row.
    this.__preparedStmtOfUpdateAvailableQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is the new value, then id, then retailerId.
        // updateAvailableQuantity binds in exactly that order, and swapping the bindings would
        // write the id into availableQuantity.
        final String _query = "UPDATE MyBasket SET availableQuantity = ? WHERE id = ? AND retailerId = ?";
        return _query;
      }
    };
    // Wrapper for the single-step decrement.
    this.__preparedStmtOfDecreaseQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value comes from the row's current value inside one statement, so no separate
        // read is needed. The statement applies no floor: a quantity of 0 becomes -1.
        final String _query = "UPDATE MyBasket SET quantity = quantity - 1 WHERE id = ? AND retailerId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. If any row's bind or insert throws, the
   * transaction ends without being marked successful and none of the list is kept. An empty list
   * commits a transaction that changes nothing.
   */
  @Override
  public void saveAllProducts(ArrayList<ProductModel> products) {
    // Room's check that this blocking call is not being made from inside a suspending coroutine
    // transaction, where it could wait on a connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before inserting groups all rows into one commit, instead of one
    // commit per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductModel.insert(products);
      // Reached only if insert returned normally. It marks the transaction for commit, and the
      // commit itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise. Because it sits in finally, the
      // transaction closes even when insert throws, and the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as saveAllProducts, for a single object. A row with the same key is
   * replaced as a whole, because the insert uses OR REPLACE.
   */
  @Override
  public void saveProduct(ProductModel product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes for just this object. A failure leaves the table as it was before the
      // call.
      __insertionAdapterOfProductModel.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every basket row of the given retailer. The affected-row count from
   * executeUpdateDelete is discarded, so callers cannot tell whether anything was deleted.
   */
  @Override
  public void deleteAll(int retailerID) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the wrapper before any try, so the finally below only releases a
    // statement that was actually acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The retailer id is bound to placeholder 1. The int widens to long.
    _stmt.bindLong(_argIndex, retailerID);
    // The outer try guarantees release after the inner transaction's try/finally, even if
    // execution or endTransaction throws.
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE. With no matching rows it simply affects 0 rows and does not throw.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the wrapper so the next deleteAll reuses the compiled SQL instead
      // of compiling it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The productId argument is bound to the id placeholder, so it is compared against the id
   * column, not the productId column. Nothing happens when no row matches both values.
   */
  @Override
  public void deleteProduct(int productId, int retailerID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    int _argIndex = 1;
    // Placeholder 1 gets the value compared with id. Placeholder 2, bound next, gets the retailer.
    _stmt.bindLong(_argIndex, productId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, retailerID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  /**
   * Returns the number of rows changed by executeUpdateDelete. For example, with availableQuantity
   * 7, id 12 and retailer 3, it returns 1 when a row with id 12 exists under retailer 3 and 0 when
   * none does.
   */
  @Override
  public int updateAvailableQuantity(int availableQuantity, int id, int retailerID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvailableQuantity.acquire();
    int _argIndex = 1;
    // Binding order follows the SET-then-WHERE placeholder order: the new value at 1, id at 2,
    // retailer at 3.
    _stmt.bindLong(_argIndex, availableQuantity);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, retailerID);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of affected rows, which is held here so it can be
        // returned after the transaction is marked successful.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Returning from inside the try still runs both finally blocks: endTransaction commits
        // first, then the statement is released, and only then does the caller receive the count.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAvailableQuantity.release(_stmt);
    }
  }

  /**
   * Returns the number of rows decremented, either 0 or the count matching id and retailer. For
   * example, a row with quantity 3 becomes 2 and the call returns 1.
   */
  @Override
  public int decreaseQuantity(int id, int retailerID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecreaseQuantity.acquire();
    int _argIndex = 1;
    // id goes to placeholder 1 and retailer to placeholder 2, matching the WHERE clause order.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, retailerID);
    try {
      __db.beginTransaction();
      try {
        // The subtraction happens in SQLite, so two calls in a row lower the stored value by 2
        // even if the caller's copy of the object is stale.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecreaseQuantity.release(_stmt);
    }
  }

  /**
   * Loads every basket row for all retailers. With no ORDER BY, the list order is whatever SQLite
   * yields. An empty table gives an empty list, never null.
   */
  @Override
  public List<ProductModel> getAllBasket() {
    final String _sql = "SELECT * FROM MyBasket";
    // Takes a pooled query object with room for 0 arguments, since this SQL has no placeholders.
    // It must be released after use so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly: false asks DBUtil not to copy the cursor into memory, and the null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, because SELECT * orders columns
      // by the table definition. A missing column throws IllegalArgumentException here instead of
      // silently reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageUrl");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnit");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
      final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
      final int _cursorIndexOfBrandNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "brandNameAr");
      final int _cursorIndexOfSizeUnitAr = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnitAr");
      final int _cursorIndexOfIsPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotion");
      final int _cursorIndexOfMeasurementUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUnit");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfFullItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fullItemPrice");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      // Sizes the list from the row count to avoid regrowth. A count of 0 still yields an empty,
      // non-null list.
      final List<ProductModel> _result = new ArrayList<ProductModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while (_cursor.moveToNext()) {
        final ProductModel _item;
        _item = new ProductModel();
        // Integer columns are read straight into public fields. A NULL in one of them would come
        // back as the cursor's numeric value for NULL, not as an error.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.productId = _cursor.getInt(_cursorIndexOfProductId);
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.retailerId = _cursor.getInt(_cursorIndexOfRetailerId);
        _item.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.subCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        // Checking isNull before getString keeps SQL NULL as Java null, mirroring the bindNull
        // branch in bind.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _item.slug = null;
        } else {
          _item.slug = _cursor.getString(_cursorIndexOfSlug);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _item.barCode = null;
        } else {
          _item.barCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.imageUrl = null;
        } else {
          _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _item.fullImageUrl = null;
        } else {
          _item.fullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        if (_cursor.isNull(_cursorIndexOfSizeUnit)) {
          _item.sizeUnit = null;
        } else {
          _item.sizeUnit = _cursor.getString(_cursorIndexOfSizeUnit);
        }
        // price is read as float even though it was bound with bindDouble, so the value takes the
        // float precision of the model field.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
        // Any non-zero stored value becomes true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _item.isSponsored = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _item.currency = null;
        } else {
          _item.currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.availableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
        // The promotion text is read into a temporary first so that a NULL column reaches the
        // converter as null, not as a string.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPromotion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPromotion);
        }
        // stringToPromotion rebuilds the object from the text that promotionToString wrote.
        _item.promotion = __converters.stringToPromotion(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _item.nameAr = null;
        } else {
          _item.nameAr = _cursor.getString(_cursorIndexOfNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfBrandNameAr)) {
          _item.brandNameAr = null;
        } else {
          _item.brandNameAr = _cursor.getString(_cursorIndexOfBrandNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfSizeUnitAr)) {
          _item.sizeUnitAr = null;
        } else {
          _item.sizeUnitAr = _cursor.getString(_cursorIndexOfSizeUnitAr);
        }
        // The isPromotion flag is restored through setPromotion(boolean). It is separate from the
        // promotion object set a few lines above.
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPromotion);
        _tmp_2 = _tmp_3 != 0;
        _item.setPromotion(_tmp_2);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeasurementUnit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMeasurementUnit);
        }
        // The measurement unit is a plain string, set through its setter with null kept as null.
        _item.setMeasurementUnit(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfProductBrand)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfProductBrand);
        }
        // The brand text is turned back into an object with stringToBrand, the inverse of
        // brandToString used in bind.
        _item.setProductBrand(__converters.stringToBrand(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
        }
        // Category and subcategory are both rebuilt with stringToCategory, matching their shared
        // writer.
        _item.setCategory(__converters.stringToCategory(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSubCategory);
        }
        _item.setSubCategory(__converters.stringToCategory(_tmp_7));
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPublished);
        _tmp_8 = _tmp_9 != 0;
        // isPublished and isAvailable decode with the same non-zero rule as isSponsored.
        _item.setPublished(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmp_10 = _tmp_11 != 0;
        _item.setAvailable(_tmp_10);
        // The decimal columns are read as float and passed to their setters, matching the
        // bindDouble writes in bind.
        _item.setFullItemPrice(_cursor.getFloat(_cursorIndexOfFullItemPrice));
        _item.setUnitWeight(_cursor.getFloat(_cursorIndexOfUnitWeight));
        _item.setActualWeight(_cursor.getFloat(_cursorIndexOfActualWeight));
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _item.setRank(_cursor.getInt(_cursorIndexOfRank));
        // Each fully built item is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so a throw from
      // getColumnIndexOrThrow or from a converter still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAllBasket, limited to rows whose retailerId equals the argument. A
   * retailer with no rows gives an empty list.
   */
  @Override
  public List<ProductModel> getRetailerBasket(int retailerID) {
    final String _sql = "SELECT * FROM MyBasket WHERE retailerId = ?";
    // Reserves one argument slot, which matches the single placeholder bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The retailer id is bound before the query runs. Query objects bind by 1-based index, just as
    // statements do.
    _statement.bindLong(_argIndex, retailerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageUrl");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnit");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
      final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
      final int _cursorIndexOfBrandNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "brandNameAr");
      final int _cursorIndexOfSizeUnitAr = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnitAr");
      final int _cursorIndexOfIsPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotion");
      final int _cursorIndexOfMeasurementUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUnit");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfFullItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fullItemPrice");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      // Capacity comes from the filtered row count, so with three rows for this retailer the list
      // starts with room for three.
      final List<ProductModel> _result = new ArrayList<ProductModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductModel _item;
        _item = new ProductModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.productId = _cursor.getInt(_cursorIndexOfProductId);
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.retailerId = _cursor.getInt(_cursorIndexOfRetailerId);
        _item.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.subCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _item.slug = null;
        } else {
          _item.slug = _cursor.getString(_cursorIndexOfSlug);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _item.barCode = null;
        } else {
          _item.barCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.imageUrl = null;
        } else {
          _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _item.fullImageUrl = null;
        } else {
          _item.fullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        if (_cursor.isNull(_cursorIndexOfSizeUnit)) {
          _item.sizeUnit = null;
        } else {
          _item.sizeUnit = _cursor.getString(_cursorIndexOfSizeUnit);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
        _item.isSponsored = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _item.currency = null;
        } else {
          _item.currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.availableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPromotion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPromotion);
        }
        _item.promotion = __converters.stringToPromotion(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _item.nameAr = null;
        } else {
          _item.nameAr = _cursor.getString(_cursorIndexOfNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfBrandNameAr)) {
          _item.brandNameAr = null;
        } else {
          _item.brandNameAr = _cursor.getString(_cursorIndexOfBrandNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfSizeUnitAr)) {
          _item.sizeUnitAr = null;
        } else {
          _item.sizeUnitAr = _cursor.getString(_cursorIndexOfSizeUnitAr);
        }
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPromotion);
        _tmp_2 = _tmp_3 != 0;
        _item.setPromotion(_tmp_2);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeasurementUnit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMeasurementUnit);
        }
        _item.setMeasurementUnit(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfProductBrand)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfProductBrand);
        }
        _item.setProductBrand(__converters.stringToBrand(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(__converters.stringToCategory(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSubCategory);
        }
        _item.setSubCategory(__converters.stringToCategory(_tmp_7));
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPublished);
        _tmp_8 = _tmp_9 != 0;
        _item.setPublished(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmp_10 = _tmp_11 != 0;
        _item.setAvailable(_tmp_10);
        _item.setFullItemPrice(_cursor.getFloat(_cursorIndexOfFullItemPrice));
        _item.setUnitWeight(_cursor.getFloat(_cursorIndexOfUnitWeight));
        _item.setActualWeight(_cursor.getFloat(_cursorIndexOfActualWeight));
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _item.setRank(_cursor.getInt(_cursorIndexOfRank));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the total number of units across one retailer's rows, not the number of rows. For
   * example, rows with quantity 2 and 3 give 5.
   */
  @Override
  public int getBasketCount(int retailerID) {
    // An aggregate query returns one row even when nothing matches, and SUM over no rows is SQL
    // NULL rather than 0.
    final String _sql = "SELECT SUM(quantity) FROM MyBasket WHERE retailerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, retailerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, the SUM. For the example rows it reads 5.
        _result = _cursor.getInt(0);
      } else {
        // Only reached when the cursor has no row at all. In that case the count is reported as 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one basket row from any retailer, or null when the table is empty. With LIMIT 1 and no
   * ORDER BY, SQL does not fix which row is chosen.
   */
  @Override
  public ProductModel getFirstBasketProduct() {
    final String _sql = "SELECT * FROM MyBasket LIMIT 1";
    // No placeholders, so the pooled query needs 0 argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageUrl");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnit");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
      final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
      final int _cursorIndexOfBrandNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "brandNameAr");
      final int _cursorIndexOfSizeUnitAr = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnitAr");
      final int _cursorIndexOfIsPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotion");
      final int _cursorIndexOfMeasurementUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUnit");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfFullItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fullItemPrice");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final ProductModel _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Otherwise
      // the single row is mapped as in the list readers.
      if (_cursor.moveToFirst()) {
        _result = new ProductModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.productId = _cursor.getInt(_cursorIndexOfProductId);
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.retailerId = _cursor.getInt(_cursorIndexOfRetailerId);
        _result.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.subCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _result.slug = null;
        } else {
          _result.slug = _cursor.getString(_cursorIndexOfSlug);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _result.barCode = null;
        } else {
          _result.barCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.imageUrl = null;
        } else {
          _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _result.fullImageUrl = null;
        } else {
          _result.fullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        _result.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        if (_cursor.isNull(_cursorIndexOfSizeUnit)) {
          _result.sizeUnit = null;
        } else {
          _result.sizeUnit = _cursor.getString(_cursorIndexOfSizeUnit);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
        _result.isSponsored = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _result.currency = null;
        } else {
          _result.currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.availableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPromotion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPromotion);
        }
        _result.promotion = __converters.stringToPromotion(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _result.nameAr = null;
        } else {
          _result.nameAr = _cursor.getString(_cursorIndexOfNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfBrandNameAr)) {
          _result.brandNameAr = null;
        } else {
          _result.brandNameAr = _cursor.getString(_cursorIndexOfBrandNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfSizeUnitAr)) {
          _result.sizeUnitAr = null;
        } else {
          _result.sizeUnitAr = _cursor.getString(_cursorIndexOfSizeUnitAr);
        }
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPromotion);
        _tmp_2 = _tmp_3 != 0;
        _result.setPromotion(_tmp_2);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeasurementUnit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMeasurementUnit);
        }
        _result.setMeasurementUnit(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfProductBrand)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfProductBrand);
        }
        _result.setProductBrand(__converters.stringToBrand(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(__converters.stringToCategory(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSubCategory);
        }
        _result.setSubCategory(__converters.stringToCategory(_tmp_7));
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPublished);
        _tmp_8 = _tmp_9 != 0;
        _result.setPublished(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmp_10 = _tmp_11 != 0;
        _result.setAvailable(_tmp_10);
        _result.setFullItemPrice(_cursor.getFloat(_cursorIndexOfFullItemPrice));
        _result.setUnitWeight(_cursor.getFloat(_cursorIndexOfUnitWeight));
        _result.setActualWeight(_cursor.getFloat(_cursorIndexOfActualWeight));
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _result.setRank(_cursor.getInt(_cursorIndexOfRank));
      } else {
        // An empty table maps to null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row whose id equals the productId argument and whose retailerId equals
   * retailerID. Returns null when there is no such row.
   */
  @Override
  public ProductModel getBasketProduct(int productId, int retailerID) {
    final String _sql = "SELECT * FROM MyBasket WHERE id = ? AND retailerId = ?";
    // Two argument slots, for the id and the retailer placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The productId argument fills the id placeholder, so it is matched against the id column.
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, retailerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageUrl");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnit");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
      final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
      final int _cursorIndexOfBrandNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "brandNameAr");
      final int _cursorIndexOfSizeUnitAr = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUnitAr");
      final int _cursorIndexOfIsPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotion");
      final int _cursorIndexOfMeasurementUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUnit");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfFullItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fullItemPrice");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final ProductModel _result;
      // At most the first matching row is mapped. Any further rows matching both values are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new ProductModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.productId = _cursor.getInt(_cursorIndexOfProductId);
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.retailerId = _cursor.getInt(_cursorIndexOfRetailerId);
        _result.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.subCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _result.slug = null;
        } else {
          _result.slug = _cursor.getString(_cursorIndexOfSlug);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _result.barCode = null;
        } else {
          _result.barCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.imageUrl = null;
        } else {
          _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _result.fullImageUrl = null;
        } else {
          _result.fullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        _result.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        if (_cursor.isNull(_cursorIndexOfSizeUnit)) {
          _result.sizeUnit = null;
        } else {
          _result.sizeUnit = _cursor.getString(_cursorIndexOfSizeUnit);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
        _result.isSponsored = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _result.currency = null;
        } else {
          _result.currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.availableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPromotion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPromotion);
        }
        _result.promotion = __converters.stringToPromotion(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _result.nameAr = null;
        } else {
          _result.nameAr = _cursor.getString(_cursorIndexOfNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfBrandNameAr)) {
          _result.brandNameAr = null;
        } else {
          _result.brandNameAr = _cursor.getString(_cursorIndexOfBrandNameAr);
        }
        if (_cursor.isNull(_cursorIndexOfSizeUnitAr)) {
          _result.sizeUnitAr = null;
        } else {
          _result.sizeUnitAr = _cursor.getString(_cursorIndexOfSizeUnitAr);
        }
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPromotion);
        _tmp_2 = _tmp_3 != 0;
        _result.setPromotion(_tmp_2);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeasurementUnit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMeasurementUnit);
        }
        _result.setMeasurementUnit(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfProductBrand)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfProductBrand);
        }
        _result.setProductBrand(__converters.stringToBrand(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(__converters.stringToCategory(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSubCategory);
        }
        _result.setSubCategory(__converters.stringToCategory(_tmp_7));
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPublished);
        _tmp_8 = _tmp_9 != 0;
        _result.setPublished(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmp_10 = _tmp_11 != 0;
        _result.setAvailable(_tmp_10);
        _result.setFullItemPrice(_cursor.getFloat(_cursorIndexOfFullItemPrice));
        _result.setUnitWeight(_cursor.getFloat(_cursorIndexOfUnitWeight));
        _result.setActualWeight(_cursor.getFloat(_cursorIndexOfActualWeight));
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _result.setRank(_cursor.getInt(_cursorIndexOfRank));
      } else {
        // No matching row yields null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the availableQuantity column for one row matched on id and retailer. A missing row
   * and a stored 0 both come back as 0.
   */
  @Override
  public int getAvailableQuantity(int productId, int retailerID) {
    // Selecting a single column avoids mapping a whole ProductModel when only this number is
    // needed.
    final String _sql = "SELECT availableQuantity FROM MyBasket WHERE id = ? AND retailerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, retailerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is availableQuantity, the only selected column. For a row storing 7 it returns
        // 7.
        _result = _cursor.getInt(0);
      } else {
        // Fallback when no row matches the id and retailer pair.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning no converter instance has to be supplied from outside. The
   * Converters used here is created by the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
