/*
 * Room DAO over DailyPhrasesModel; both methods filter the same UnitName column with the same SQL,
 * and the two names only separate their callers.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.PhraseItem;

@Dao
public interface PhraseDao {
    // The phrases of one daily-phrase unit (an entry of button_list), in id order.
    @Query("SELECT * FROM DailyPhrasesModel WHERE UnitName = :type ORDER BY id")
    List<PhraseItem> findByType(String type);

    // The phrases of one practice type (an entry of item_mapping_key_arr), in id order.
    @Query("SELECT * FROM DailyPhrasesModel WHERE UnitName = :key ORDER BY id")
    List<PhraseItem> findByKey(String key);
}
