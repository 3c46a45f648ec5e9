/*
 * Stores one notification both as a Gson-mapped JSON record and as an ORMLite row in the
 * notification_data table, where each constructor parameter is a column. notificationTime is the
 * only column without @Expose or @SerializedName.
 */
package ae.quavivik.smiles.core.models.settings.getnotificationdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Because
 * allowGeneratedIdInsert is set, a nonzero id supplied on insert is kept, while an id of 0 leaves
 * generation to the database.
 */
@DatabaseTable(tableName = "notification_data")
class NotificationData(

    @SerializedName("id")
    @Expose
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    val id: Int = 0,

    @SerializedName("title")
    @Expose
    @DatabaseField
    var title: String? = null,

    @SerializedName("notificationType")
    @Expose
    @DatabaseField
    var notificationType: Int = 0,

    @SerializedName("imageUrl")
    @Expose
    @DatabaseField
    var imageUrl: String? = null,

    @SerializedName("description")
    @Expose
    @DatabaseField
    var description: String? = null,

    @SerializedName("categoryId")
    @Expose
    @DatabaseField
    var categoryId: Int = 0,

    @SerializedName("notificationDate")
    @Expose
    @DatabaseField
    var notificationDate: String? = null,

    @SerializedName("offerId")
    @Expose
    @DatabaseField
    var offerId: String? = null,

    @SerializedName("expiryDate")
    @Expose
    @DatabaseField
    val expiryDate: String? = null,

    @SerializedName("keyword")
    @Expose
    @DatabaseField
    val keyword: String? = null,

    @DatabaseField
    var notificationTime: Long = 0
)
