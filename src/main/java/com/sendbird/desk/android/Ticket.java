/*
 * Models a support ticket and keeps one shared cache of tickets keyed by channel URL. The static
 * methods create, getByChannelUrl, getOpenedList and getClosedList call the Desk API through
 * APIClient and pass each ticket's JSON through upsertToCache, so each channel URL maps to a
 * single Ticket that is re-parsed in place. They then attach a serialized snapshot of the ticket's
 * group channel and post the result to the caller through SendBirdDesk.runOnUiThread. The instance
 * methods confirmEndOfChat, submitFeedback and setCustomFields send PATCH requests and refresh the
 * cache from the response. init clears the cache and registers a global channel handler that
 * upserts tickets carried in desk admin messages, so cached tickets follow server-side changes.
 */
package com.sendbird.desk.android;

import android.text.TextUtils;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Ticket class that contains representations of the ticket information.
 */
public class Ticket {
    /**
     * -1 means "no id". confirmEndOfChat and submitFeedback fall back to this value when the
     * message body has no ticketId, and they reject -1.
     */
    private long mId = -1;
    private String mTitle;
    private String mStatus;
    /**
     * Filled from the server's "status2" field. The opened and closed list queries filter on the
     * same field.
     */
    private String mStatus2;
    private String mChannelUrl;
    /**
     * Only assigned when the JSON has a primitive "group", so a later update without one keeps the
     * previous value.
     */
    private int mGroup;
    /**
     * parse resets this to MEDIUM whenever "priority" is missing, null or not recognised by
     * Priority.convert.
     */
    private Priority priority = Priority.MEDIUM;
    /**
     * The channel is held as serialized bytes, not as a live object. An empty array means no
     * channel has been attached yet, and getChannel then returns null.
     */
    private byte[] mSerializedChannel = new byte[0];
    /**
     * parse assigns this only when recentAssignment.agent is present, so an update without an
     * assignment keeps the previous agent.
     */
    private Agent mAgent;
    /**
     * Final and cleared on every parse, so after an update it holds exactly the server's current
     * fields.
     */
    private final Map<String, String> mCustomFields = new HashMap<>();
    /**
     * Rebuilt from scratch on every parse, in the same way as the custom fields map.
     */
    private final List<RelatedChannel> mRelatedChannels = new ArrayList<>();

    /**
     * Keyed by channel URL and shared by all static methods. Every accessor is a synchronized
     * static method, so the containsKey, update and put sequence in upsertToCache runs as one step
     * relative to the other accessors.
     */
    private static final ConcurrentHashMap<String, Ticket> sCachedTickets = new ConcurrentHashMap<>();

    /**
     * Built only from server JSON, and only by upsertToCache, which keeps one instance per channel
     * URL.
     */
    private Ticket(JsonElement element) {
        parse(element);
    }

    /**
     * Registered under one fixed identifier. The handler sees every received message, so it
     * filters down to desk channels and desk admin messages before touching the cache.
     */
    private static void addGlobalChannelHandlerForTicketCaching() {
        SendbirdChat.addChannelHandler("SENDBIRD_DESK_TICKET_HANDLER_ID_GLOBAL", new GroupChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                // Messages from ordinary chat channels are ignored.
                if (!SendBirdDesk.isDeskChannel(channel)) {
                    return;
                }

                // check if the message is desk admin message.
                if (DeskAdminMessage.is(message)) {
                    AdminMessage adminMessage = (AdminMessage) message;
                    String data = adminMessage.getData();
                    // An empty data string carries no ticket payload, so it is skipped before
                    // parsing.
                    if (data.length() > 0) {
                        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
                        if (json != null) {
                            // Gson returns null for a missing member, so only payloads that
                            // contain a "ticket" object update the cache.
                            JsonObject ticketJsonElement = json.getAsJsonObject("ticket");
                            if (ticketJsonElement != null) {
                                // Updating in place means Ticket objects already handed to callers
                                // show the new status, agent and fields without another request.
                                // Tickets first cached here have no channel snapshot attached.
                                upsertToCache(ticketJsonElement);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called only from init, so each initialisation starts with an empty cache.
     */
    private synchronized static void clearCache() {
        sCachedTickets.clear();
    }

    private synchronized static Ticket getFromCache(String channelUrl) {
        return sCachedTickets.get(channelUrl);
    }

    /**
     * Returns the cached instance for the element's "channelUrl", either creating it or re-parsing
     * the existing one. For example, a first response for "c1" creates a Ticket, and a second
     * response for "c1" re-parses into that same object and returns it. JSON without "channelUrl"
     * is not cached and yields null.
     */
    private synchronized static Ticket upsertToCache(JsonElement element) {
        String channelUrl = null;
        if (element.getAsJsonObject().has("channelUrl")) {
            channelUrl = element.getAsJsonObject().get("channelUrl").getAsString();
        }

        if (channelUrl != null) {
            // Updating the existing entry instead of replacing it keeps object identity, so
            // earlier references stay current.
            if (sCachedTickets.containsKey(channelUrl)) {
                sCachedTickets.get(channelUrl).update(element);
            } else {
                sCachedTickets.put(channelUrl, new Ticket(element));
            }

            return sCachedTickets.get(channelUrl);
        }

        return null;
    }

    /**
     * Creates a ticket. When the ticket is successfully created,
     * the ticket is returned with the SendBird group channel data.
     *
     * @param subject            The subject of the new ticket.
     * @param customerName       The customer's name.
     * @param groupKey           The group key of the new ticket.
     * @param customFields       Custom fields related with this ticket.
     * @param priority           The priority of the ticket.
     * @param relatedChannelUrls The URLs of SendBird group channels related to the ticket.
     * @param botKey             The bot key.
     * @param handler            The result handler.
     */
    public static void create(String subject, String customerName, String groupKey, Map<String, String> customFields,
                              Priority priority, List<String> relatedChannelUrls, String botKey, CreateHandler handler) {
        localCreate(subject, customerName, groupKey, customFields, priority, relatedChannelUrls, botKey, handler);
    }

    /**
     * Builds the JSON string sent as "info", shaped like
     * {"ticket":{"subject":…,"requester":{"name":…,"email":…}}}. Returns null when the subject,
     * name or email is null or empty, and callers treat that as invalid input. Optional keys are
     * added only when meaningful. For example, subject "Help", name "Ann", email "u1" and
     * departmentId -1 give {"ticket":{"subject":"Help","requester":{"name":"Ann","email":"u1"}}}.
     */
    private static String createZendeskChatInfo(String subject, String customerName, String customerEmail,
                                                int departmentId, String message, List<String> tags) {
        if (subject == null || subject.length() == 0 ||
                customerName == null || customerName.length() == 0 ||
                customerEmail == null || customerEmail.length() == 0) {
            return null;
        }

        try {
            JsonObject valObject = new JsonObject();

            valObject.addProperty("subject", subject);

            JsonObject reqObject = new JsonObject();
            reqObject.addProperty("name", customerName);
            reqObject.addProperty("email", customerEmail);
            valObject.add("requester", reqObject);
            // Zero or negative department ids leave "group_id" out entirely.
            if (departmentId > 0) {
                valObject.addProperty("group_id", departmentId);
            }
            if (message != null && message.length() > 0) {
                JsonObject commentObj = new JsonObject();
                commentObj.addProperty("body", message);
                valObject.add("comment", commentObj);
            }

            if (tags != null && tags.size() > 0) {
                JsonArray tagArr = new JsonArray();
                for (String tag : tags) {
                    tagArr.add(tag);
                }
                valObject.add("tags", tagArr);
            }

            JsonObject ticketObject = new JsonObject();
            ticketObject.add("ticket", valObject);
            return ticketObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Validates the input, builds the POST payload, creates the ticket, caches it, then loads its
     * group channel. The handler is called once: with the ticket on success, or with the first
     * error.
     */
    private static void localCreate(String subject, String customerName, String groupKey,
                                    Map<String, String> customFields, Priority priority,
                                    List<String> relatedChannelUrls, String botKey, CreateHandler createHandler) {
        // The Desk user id fills the requester email slot, so a null or empty user id fails
        // validation just as an empty subject does. Passing -1, null and null keeps department,
        // comment and tags out of the info.
        final String info = createZendeskChatInfo(subject, customerName, SendBirdDesk.getInstance().getUserId(), -1, null, null);

        if (info == null) {
            if (createHandler != null) {
                // This rejection reaches the handler directly on the calling thread, while every
                // later outcome is posted to the UI thread.
                createHandler.onResult(null, new SendbirdException("Invalid parameter.", 800110));
            }
            return;
        }

        JsonObject payloadObject = new JsonObject();
        payloadObject.addProperty("channelType", "SENDBIRD_ANDROID");
        // A null subject has already been rejected above, so here the channel name is the subject
        // itself.
        payloadObject.addProperty("channelName", (subject == null ? "" : subject));
        payloadObject.addProperty("info", info);

        if (groupKey != null) {
            payloadObject.addProperty("groupKey", groupKey);
        }

        if (customFields != null && customFields.size() > 0) {
            JsonObject customFieldsJsonObject = new JsonObject();
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                customFieldsJsonObject.addProperty(entry.getKey(), entry.getValue());
            }

            // Custom fields go as a JSON text inside a string property, not as a nested object.
            // For example, {a=1} is sent as "customFields":"{\"a\":\"1\"}".
            payloadObject.addProperty("customFields", customFieldsJsonObject.toString());
        }

        if (priority != null) {
            // Sends the enum name, such as "HIGH", which Priority.convert reads back
            // case-insensitively.
            payloadObject.addProperty("priority", priority.name());
        }

        // Comma-separated list of the non-null related channel URLs.
        if (relatedChannelUrls != null && relatedChannelUrls.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // The flag puts commas only between URLs that were kept. For example, ["u1", null,
            // "u2"] becomes "u1,u2", and a list of only nulls sends an empty string.
            boolean appended = false;
            for (int i = 0; i < relatedChannelUrls.size(); i++) {
                String url = relatedChannelUrls.get(i);
                if (url != null) {
                    if (appended) {
                        builder.append(",");
                    }
                    builder.append(url);
                    appended = true;
                }
            }
            payloadObject.addProperty("relatedChannelUrls", builder.toString());
        }

        // A null or empty bot key is omitted from the payload.
        if (!TextUtils.isEmpty(botKey)) {
            payloadObject.addProperty("botKey", botKey);
        }

        // The response body is the created ticket's JSON.
        APIClient.requestPOST("/tickets/", payloadObject, (res, e) -> {
            if (e != null) {
                SendBirdDesk.runOnUiThread(() -> {
                    if (createHandler != null) {
                        createHandler.onResult(null, e);
                    }
                });
            } else {
                // The ticket is cached before the channel is fetched, so it stays in the cache
                // even if the channel request fails.
                Ticket ticket = upsertToCache(res);

                // Load group channel information.
                GroupChannel.getChannel(ticket.getChannelUrl(), (channel, e2) -> {
                    if (e2 != null) {
                        SendBirdDesk.runOnUiThread(() -> {
                            if (createHandler != null) {
                                createHandler.onResult(null, e2);
                            }
                        });
                    } else {
                        // Stores a serialized snapshot of the channel on the cached instance, so
                        // later cache hits can return it.
                        ticket.setChannel(channel);

                        // Success is reported only after both the ticket and its channel have
                        // loaded.
                        SendBirdDesk.runOnUiThread(() -> {
                            if (createHandler != null) {
                                createHandler.onResult(ticket, null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Gets the ticket which has the same channel URL, from the local cache or the server.
     *
     * @param channelUrl The channel URL to get the ticket of
     * @param handler    The result handler
     */
    public static void getByChannelUrl(String channelUrl, GetByChannelUrlHandler handler) {
        // A null or empty URL returns at once without calling the handler.
        if (channelUrl == null || channelUrl.length() == 0) {
            return;
        }

        // Check from local cache first.
        final Ticket ticket = getFromCache(channelUrl);
        if (ticket != null) {
            // A cache hit still posts to the UI thread, and no network call is made. The ticket's
            // channel is whatever snapshot was attached earlier, which is empty for tickets first
            // cached from admin messages.
            SendBirdDesk.runOnUiThread(() -> {
                if (handler != null) {
                    handler.onResult(ticket, null);
                }
            });
        } else {
            String apiUrl = String.format("/tickets/", channelUrl);
            HashMap<String, Object> params = new HashMap<>();
            // The lookup is filtered by channelUrl on the query parameters, with at most ten
            // results.
            params.put("limit", "10");
            params.put("channelUrl", channelUrl);

            APIClient.requestGET(apiUrl, params, (res, e) -> {
                if (e != null) {
                    SendBirdDesk.runOnUiThread(() -> {
                        if (handler != null) {
                            handler.onResult(null, e);
                        }
                    });
                } else {
                    JsonObject object = res.getAsJsonObject();
                    Ticket ticket1 = null;

                    if (object != null) {
                        JsonArray results = null;
                        if (object.has("results")) {
                            results = object.getAsJsonArray("results");
                        }

                        // Only the first match is used. An empty or missing "results" array leaves
                        // ticket1 null.
                        if (results != null && results.size() > 0) {
                            JsonObject msgResult = results.get(0).getAsJsonObject();
                            if (msgResult != null) {
                                ticket1 = upsertToCache(msgResult);
                            }
                        }
                    }

                    if (ticket1 != null) {
                        // An effectively final copy is needed so the nested lambda can capture it.
                        final Ticket ticket2 = ticket1;
                        GroupChannel.getChannel(ticket1.getChannelUrl(), (channel, e2) -> {
                            if (e2 != null) {
                                SendBirdDesk.runOnUiThread(() -> {
                                    if (handler != null) {
                                        handler.onResult(null, e2);
                                    }
                                });
                            } else {
                                ticket2.setChannel(channel);

                                SendBirdDesk.runOnUiThread(() -> {
                                    if (handler != null) {
                                        handler.onResult(ticket2, null);
                                    }
                                });
                            }
                        });
                    } else {
                        // A null ticket with a null error means no ticket exists for that URL, as
                        // opposed to a failed request.
                        SendBirdDesk.runOnUiThread(() -> {
                            if (handler != null) {
                                handler.onResult(null, null);
                            }
                        });
                    }
                }
            });
        }
    }

    private String getChannelUrl() {
        return mChannelUrl;
    }

    /**
     * Overwrites each scalar with its value or a default: a missing id gives -1, and missing or
     * null text fields give "". Agent and group are assigned only when present, so they survive an
     * update that omits them. Both collections are cleared and refilled.
     */
    private void parse(JsonElement element) {
        JsonObject object = element.getAsJsonObject();

        // Set the Id.
        mId = object.has("id") ? object.get("id").getAsLong() : -1;

        // Set the title.
        mTitle = object.has("channelName") && !object.get("channelName").isJsonNull() ? object.get("channelName").getAsString() : "";

        // Set the status.
        mStatus = object.has("status") && !object.get("status").isJsonNull() ? object.get("status").getAsString() : "";

        // Set the status2.
        mStatus2 = object.has("status2") && !object.get("status2").isJsonNull() ? object.get("status2").getAsString() : "";

        // Set the channel URL.
        mChannelUrl = object.has("channelUrl") && !object.get("channelUrl").isJsonNull() ? object.get("channelUrl").getAsString() : "";

        // Set the priority.
        priority = object.has("priority") && !object.get("priority").isJsonNull() ? Priority.convert(object.get("priority").getAsString()) : Priority.MEDIUM;

        // Set of the agent.
        if (object.has("recentAssignment") && !object.get("recentAssignment").isJsonNull()) {
            JsonObject recentAssignObject = object.get("recentAssignment").getAsJsonObject();
            if (recentAssignObject.has("agent")) {
                mAgent = new Agent(recentAssignObject.get("agent"));
            }
        }

        // Custom fields.
        mCustomFields.clear();
        // The server returns custom fields as an array of {key, value} objects, unlike the JSON
        // text that create and setCustomFields send. Entries without a key are skipped, and a
        // missing value is stored as null. For duplicate keys the last one wins:
        // [{"key":"a","value":"1"},{"key":"a","value":"2"}] gives {a=2}.
        if (object.has("customFields") && !object.get("customFields").isJsonNull()) {
            JsonArray customFieldArray = object.get("customFields").getAsJsonArray();
            for (int i = 0; i < customFieldArray.size(); i++) {
                JsonObject customFieldObject = customFieldArray.get(i).getAsJsonObject();
                if (customFieldObject == null) {
                    continue;
                }

                String key = null;
                String value = null;

                if (customFieldObject.has("key")) {
                    key = customFieldObject.get("key").getAsString();
                }

                if (key == null) {
                    continue;
                }

                if (customFieldObject.has("value")) {
                    value = customFieldObject.get("value").getAsString();
                }

                mCustomFields.put(key, value);
            }
        }

        // Related channels.
        mRelatedChannels.clear();
        // "relatedChannels" arrives as a JSON-encoded string, so it is parsed a second time into
        // an array of {name, channel_url} objects.
        if (object.has("relatedChannels") && !object.get("relatedChannels").isJsonNull()) {
            JsonParser par = new JsonParser();
            JsonArray array = par.parse(object.get("relatedChannels").getAsString()).getAsJsonArray();

            for (int i = 0; i < array.size(); i++) {
                JsonObject channelObject = array.get(i).getAsJsonObject();
                if (channelObject == null) {
                    continue;
                }

                String nameVar = null;
                String channelUrlVar = null;

                if (channelObject.has("name")) {
                    nameVar = channelObject.get("name").getAsString();
                }

                if (channelObject.has("channel_url")) {
                    channelUrlVar = channelObject.get("channel_url").getAsString();
                }

                // Entries without a non-empty channel_url are dropped. A missing name is kept as
                // null.
                if (channelUrlVar == null || channelUrlVar.length() == 0) {
                    continue;
                }

                mRelatedChannels.add(new RelatedChannel(nameVar, channelUrlVar));
            }
        }

        // Non-primitive or absent values leave mGroup unchanged, since parse does not reset it.
        if (object.has("group") && object.get("group").isJsonPrimitive()) {
            mGroup = object.get("group").getAsInt();
        }
    }

    /**
     * Re-parses into the same instance, which is how cached tickets are refreshed without being
     * replaced.
     */
    private void update(JsonElement element) {
        parse(element);
    }

    /**
     * A null channel is ignored, so an earlier snapshot is kept. Serializing stores a snapshot of
     * the channel, not a live link to it.
     */
    private synchronized void setChannel(GroupChannel channel) {
        if (channel != null) {
            mSerializedChannel = channel.serialize();
        }
    }

    /**
     * Attaches channel snapshots to a page of tickets using one channel list query. The map goes
     * from URL to ticket; duplicate URLs are harmless because upsertToCache yields the same
     * instance for the same URL. The handler is called on the query callback's thread, and callers
     * post to the UI thread themselves.
     */
    private static void setChannelsToTickets(List<Ticket> tickets, SetChannelsToTicketsHandler handler) {
        Map<String, Ticket> ticketMap = new HashMap<>();

        List<String> channelUrls = new ArrayList<>();
        for (Ticket ticket : tickets) {
            final String channelUrl = ticket.getChannelUrl();
            if (channelUrl != null && channelUrl.length() > 0) {
                channelUrls.add(channelUrl);
                ticketMap.put(channelUrl, ticket);
            }
        }

        if (channelUrls.size() > 0) {
            List<String> customTypes = new ArrayList<>();
            customTypes.add("SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE");

            GroupChannelListQueryParams query = new GroupChannelListQueryParams();
            // Including empty channels keeps tickets whose channels have no messages yet.
            query.setIncludeEmpty(true);
            query.setChannelUrlsFilter(channelUrls);
            // The filter limits results to these URLs and the desk channel custom type.
            query.setCustomTypesFilter(customTypes);

            // next() is called once, so only the first page of matching channels is applied.
            // Tickets whose channel is not returned keep their previous snapshot, or none.
            GroupChannel.createMyGroupChannelListQuery(query).next((groupChannels, e) -> {
                if (e != null) {
                    if (handler != null) {
                        handler.onResult(e);
                    }
                } else {
                    if (groupChannels != null) {
                        for (GroupChannel channel : groupChannels) {
                            if (channel != null) {
                                final String channelUrl = channel.getUrl();
                                if (channelUrl.length() > 0) {
                                    Ticket ticket = ticketMap.get(channelUrl);
                                    if (ticket != null) {
                                        ticket.setChannel(channel);
                                    }
                                }
                            }
                        }
                    }

                    // Success is reported even if some tickets received no channel.
                    if (handler != null) {
                        handler.onResult(null);
                    }
                }
            });
        }
    }

    /**
     * Resets the shared cache, then registers the admin message listener that keeps it up to date.
     */
    static void init() {
        clearCache();
        addGlobalChannelHandlerForTicketCaching();
    }

    /**
     * Confirms or declines the end of chat.
     *
     * @param message     The {@link UserMessage} instance whose data contains the body to update.
     * @param isConfirmed Whether the end of chat is confirmed ("CONFIRMED") or declined ("DECLINED").
     * @param handler     The result handler
     */
    public void confirmEndOfChat(UserMessage message, boolean isConfirmed, ConfirmEndOfChatHandler handler) {
        if (message == null) {
            if (handler != null) {
                handler.onResult(null, new SendbirdException("Invalid parameter.", 800110));
            }

            return;
        }

        // The message data must be a JSON object with a "body" object. A "ticketId" in the body
        // takes priority over this ticket's id. For example, a body of {"ticketId":42} patches
        // /tickets/42/edit_message/. An id of -1 is rejected on the calling thread.
        String data = message.getData();
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(data).getAsJsonObject();
        JsonObject bodyObject = object.get("body").getAsJsonObject();

        long ticketId = bodyObject.has("ticketId") ? bodyObject.get("ticketId").getAsLong() : mId;
        if (ticketId == -1L) {
            if (handler != null) {
                handler.onResult(null, new SendbirdException("Invalid parameter.", 800110));
            }
            return;
        }

        // The chosen state is written into the parsed body, and the whole edited message data is
        // then sent back to the server.
        if (isConfirmed) {
            bodyObject.addProperty("state", "CONFIRMED");
        } else {
            bodyObject.addProperty("state", "DECLINED");
        }

        // Re-attaches the mutated body under the same key, replacing the original member.
        object.add("body", bodyObject);

        JsonObject messageParams = new JsonObject();
        // The server identifies the message by its id and replaces its data with this full JSON
        // text.
        messageParams.addProperty("messageId", message.getMessageId());
        messageParams.addProperty("messageData", object.toString());

        String endpoint = String.format("/tickets/%s/edit_message/", ticketId);
        APIClient.requestPATCH(endpoint, messageParams, (data1, e) -> {
            if (e != null) {
                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        handler.onResult(null, e);
                    }
                });
            } else {
                // The response is ticket JSON, so the cache, and this instance when the URLs
                // match, is refreshed.
                Ticket ticket = upsertToCache(data1);

                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        handler.onResult(ticket, null);
                    }
                });
            }
        });
    }

    /**
     * Gets the agent of this ticket.
     *
     * @return The agent
     */
    public Agent getAgent() {
        return mAgent;
    }

    /**
     * Gets the ticket's group channel.
     *
     * @return The {@link GroupChannel} instance
     */
    public GroupChannel getChannel() {

        // Each call builds a new GroupChannel from a copy of the stored bytes, so changes to the
        // returned object never reach the stored snapshot.
        if (mSerializedChannel.length == 0) {
            return null;
        } else {
            return (GroupChannel) BaseChannel.buildFromSerializedData(mSerializedChannel.clone());
        }
    }

    /**
     * Gets the ticket's ID.
     *
     * @return The ID of the ticket
     */
    public long getId() {
        return mId;
    }

    /**
     * Gets the ticket's status.
     *
     * @return The ticket's status
     */
    @Deprecated
    public String getStatus() {
        // Returns the "status" field. The list queries filter on status2 instead.
        return mStatus;
    }

    /**
     * Gets the ticket's title.
     *
     * @return The ticket's title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets the custom fields.
     *
     * @param customFields Map of custom fields with key-value pairs
     * @param handler      The handler for the result
     */
    public void setCustomFields(Map<String, String> customFields, SetCustomFieldHandler handler) {
        // A null map is rejected through the UI thread, unlike confirmEndOfChat and
        // submitFeedback, which reject on the calling thread.
        if (customFields == null) {
            SendBirdDesk.runOnUiThread(() -> {
                if (handler != null) {
                    handler.onResult(null, new SendbirdException("Invalid parameter.", 800110));
                }
            });
            return;
        }

        // The path uses this ticket's own mId directly.
        final String endpoint = String.format("/tickets/%s/custom_fields/", mId);
        JsonObject payloadObject = new JsonObject();

        JsonObject customFieldsJsonObject = new JsonObject();
        // An empty map produces "{}", which is still sent.
        if (customFields.size() > 0) {
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                customFieldsJsonObject.addProperty(entry.getKey(), entry.getValue());
            }
        }

        // Encoded as JSON text in a string property, just as create does.
        payloadObject.addProperty("customFields", customFieldsJsonObject.toString());

        APIClient.requestPATCH(endpoint, payloadObject, (data, e) -> {
            if (e != null) {
                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        handler.onResult(null, e);
                    }
                });
            } else {
                Ticket ticket = upsertToCache(data);

                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        // If the response has no channelUrl, upsertToCache returns null and the
                        // handler receives this instance instead.
                        if (ticket != null) {
                            handler.onResult(ticket, null);
                        } else {
                            handler.onResult(this, null);
                        }
                    }
                });
            }
        });
    }

    /**
     * The priority of the ticket.
     */
    public enum Priority {
        URGENT,
        HIGH,
        MEDIUM,
        LOW,

        ;

        /**
         * Matches names case-insensitively. Any other text, including null (equalsIgnoreCase
         * returns false for null), maps to MEDIUM.
         */
        static Priority convert(String strVal) {
            if (URGENT.name().equalsIgnoreCase(strVal)) {
                return URGENT;
            } else if (HIGH.name().equalsIgnoreCase(strVal)) {
                return HIGH;
            } else if (LOW.name().equalsIgnoreCase(strVal)) {
                return LOW;
            } else {
                return MEDIUM;
            }
        }
    }

    /**
     * A class type that holds the name and URL of a channel related to the ticket.
     */
    public static class RelatedChannel {
        /**
         * Both fields are package-private and are set only by parse from the server's related
         * channel entries.
         */
        String mName;
        String mChannelUrl;

        RelatedChannel(String name, String channelUrl) {
            mName = name;
            mChannelUrl = channelUrl;
        }
    }

    /**
     * Submits the customer satisfaction (CSAT) rating.
     *
     * @param message The {@link UserMessage} instance
     * @param score   The score that the user has rated, from 1 to 5
     * @param comment The reason for this score
     * @param handler The handler for the result
     */
    public void submitFeedback(final UserMessage message, int score, final String comment, SubmitFeedbackHandler handler) {
        // The score must lie between 1 and 5 inclusive, so 0 or 6 is rejected on the calling
        // thread before any parsing.
        if (message == null || score < 1 || score > 5) {
            if (handler != null) {
                handler.onResult(null, new SendbirdException("Invalid parameter.", 800110));
            }
            return;
        }

        String data = message.getData();
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(data).getAsJsonObject();
        JsonObject bodyObject = object.get("body").getAsJsonObject();

        // Resolves the ticket id the same way confirmEndOfChat does: the message body's ticketId
        // first, then mId, and -1 is rejected.
        long ticketId = bodyObject.has("ticketId") ? bodyObject.get("ticketId").getAsLong() : mId;
        if (ticketId == -1L) {
            if (handler != null) {
                handler.onResult(null, new SendbirdException("Invalid parameter.", 800110));
            }
            return;
        }

        // Feedback also marks the message state CONFIRMED. A null comment is sent as an empty
        // string.
        bodyObject.addProperty("state", "CONFIRMED");
        bodyObject.addProperty("customerSatisfactionScore", score);
        bodyObject.addProperty("customerSatisfactionComment", (comment == null ? "" : comment));

        object.add("body", bodyObject);

        JsonObject messageParams = new JsonObject();
        messageParams.addProperty("messageId", message.getMessageId());
        messageParams.addProperty("messageData", object.toString());

        String endpoint = String.format("/tickets/%s/edit_message/", ticketId);
        APIClient.requestPATCH(endpoint, messageParams, (data1, e) -> {
            if (e != null) {
                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        handler.onResult(null, e);
                    }
                });
            } else {
                Ticket ticket = upsertToCache(data1);

                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        handler.onResult(ticket, null);
                    }
                });
            }
        });
    }

    /**
     * A class that handles result when a ticket list is loaded.
     */
    public interface GetTicketListHandler {

        /**
         * A callback for when the ticket list has been loaded.
         *
         * @param tickets The list of tickets.
         * @param hasNext Whether or not a next page exists.
         * @param e       The exception raised during execution; otherwise, null if no error occurred.
         */
        void onResult(List<Ticket> tickets, boolean hasNext, SendbirdException e);
    }

    /**
     * Same as the filtered overload with no custom filters.
     */
    public static void getOpenedList(int offset, GetOpenedListHandler resultHandler) {
        getOpenedList(offset, null, resultHandler);
    }

    public static void getOpenedList(int offset, Map<String, String> customFilters, GetOpenedListHandler resultHandler) {
        HashMap<String, Object> params = new HashMap<>();
        // Open tickets are those in any of these five status2 values, passed as a String array
        // under one key.
        String[] status = new String[] {"PROACTIVE", "PENDING", "ACTIVE", "WORK_IN_PROGRESS", "IDLE" };
        params.put("status2", status);
        // Pages hold 10 tickets (set in localGetList), so a caller paging forward passes offsets
        // 0, 10, 20 and so on.
        params.put("offset", String.valueOf(offset));

        if (customFilters != null && customFilters.size() > 0) {
            // Custom filters are sent only when non-empty, encoded by APIClient.getFilterString.
            params.put("customFields", APIClient.getFilterString(customFilters));
        }

        localGetList(params, resultHandler);
    }

    public static void getClosedList(int offset, GetClosedListHandler resultHandler) {
        getClosedList(offset, null, resultHandler);
    }

    public static void getClosedList(int offset, Map<String, String> customFilters, GetClosedListHandler resultHandler) {
        HashMap<String, Object> params = new HashMap<>();
        // Closed tickets match the single status2 value "CLOSED".
        params.put("status2", "CLOSED");
        params.put("offset", String.valueOf(offset));

        if (customFilters != null && customFilters.size() > 0) {
            params.put("customFields", APIClient.getFilterString(customFilters));
        }

        localGetList(params, resultHandler);
    }

    /**
     * The handler is typed Object so one method can serve all three list handler interfaces. Each
     * callback is dispatched by instanceof, and any other type is not called. Results come 10 per
     * page, newest last message first, since the "-" prefix orders the field descending.
     */
    private static void localGetList(HashMap<String, Object> params, Object handler) {
        params.put("limit", "10");
        params.put("order", "-last_message_at");

        APIClient.requestGET("/tickets/", params, (res, e) -> {
            if (e != null) {
                SendBirdDesk.runOnUiThread(() -> {
                    if (handler != null) {
                        if (handler instanceof GetOpenedListHandler) {
                            ((GetOpenedListHandler) handler).onResult(null, false, e);
                        } else if (handler instanceof GetClosedListHandler) {
                            ((GetClosedListHandler) handler).onResult(null, false, e);
                        } else if (handler instanceof GetTicketListHandler) {
                            ((GetTicketListHandler) handler).onResult(null, false, e);
                        }
                    }
                });
            } else {
                JsonObject object = res.getAsJsonObject();
                // Expects a "results" array in every successful response.
                JsonArray ticketsJson = object.get("results").getAsJsonArray();

                boolean hasNext = false;
                // A next page exists only when "next" is present and not JSON null.
                if (object.has("next")) {
                    if (!object.get("next").isJsonNull()) {
                        hasNext = true;
                    }
                }

                final List<Ticket> tickets = new ArrayList<>();
                for (JsonElement ticketJson : ticketsJson) {
                    // Every ticket goes through the cache, so list entries are the same instances
                    // returned elsewhere and kept current by admin messages.
                    Ticket ticket = upsertToCache(ticketJson);
                    tickets.add(ticket);
                }

                // Channel snapshots are fetched only for a non-empty page. An empty page goes
                // straight to the handler with an empty list.
                if (tickets.size() > 0) {
                    final boolean finalHasNext = hasNext;
                    setChannelsToTickets(tickets, (e2) -> {
                        // If the channel query fails, the page is reported as an error with a null
                        // list and hasNext false, even though the tickets are already cached.
                        if (e2 != null) {
                            SendBirdDesk.runOnUiThread(() -> {
                                if (handler != null) {
                                    if (handler instanceof GetOpenedListHandler) {
                                        ((GetOpenedListHandler) handler).onResult(null, false, e2);
                                    } else if (handler instanceof GetClosedListHandler) {
                                        ((GetClosedListHandler) handler).onResult(null, false, e2);
                                    } else if (handler instanceof GetTicketListHandler) {
                                        ((GetTicketListHandler) handler).onResult(null, false, e2);
                                    }
                                }
                            });
                        } else {
                            // e2 is null here, so the handler gets the tickets, hasNext and no
                            // error.
                            SendBirdDesk.runOnUiThread(() -> {
                                if (handler != null) {
                                    if (handler instanceof GetOpenedListHandler) {
                                        ((GetOpenedListHandler) handler).onResult(tickets, finalHasNext, e2);
                                    } else if (handler instanceof GetClosedListHandler) {
                                        ((GetClosedListHandler) handler).onResult(tickets, finalHasNext, e2);
                                    } else if (handler instanceof GetTicketListHandler) {
                                        ((GetTicketListHandler) handler).onResult(tickets, finalHasNext, e2);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // e is null in this branch, so the handler receives an empty list with no
                    // error.
                    final boolean finalHasNext = hasNext;
                    SendBirdDesk.runOnUiThread(() -> {
                        if (handler != null) {
                            if (handler instanceof GetOpenedListHandler) {
                                ((GetOpenedListHandler) handler).onResult(tickets, finalHasNext, e);
                            } else if (handler instanceof GetClosedListHandler) {
                                ((GetClosedListHandler) handler).onResult(tickets, finalHasNext, e);
                            } else if (handler instanceof GetTicketListHandler) {
                                ((GetTicketListHandler) handler).onResult(tickets, finalHasNext, e);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives closed list pages. On error the list is null and hasNext is false.
     */
    public interface GetClosedListHandler {
        void onResult(final List<Ticket> tickets, boolean hasNext, final SendbirdException e);
    }

    /**
     * Receives opened list pages with the same contract as the closed list.
     */
    public interface GetOpenedListHandler {
        void onResult(final List<Ticket> tickets, boolean hasNext, final SendbirdException e);
    }

    /**
     * Receives the refreshed ticket, or this instance when the response could not be cached.
     */
    public interface SetCustomFieldHandler {
        void onResult(final Ticket me, final SendbirdException e);
    }

    public interface SubmitFeedbackHandler {
        void onResult(final Ticket me, final SendbirdException e);
    }

    /**
     * Both arguments null means no ticket exists for the URL.
     */
    public interface GetByChannelUrlHandler {
        void onResult(final Ticket ticket, final SendbirdException e);
    }

    public interface CreateHandler {
        void onResult(final Ticket ticket, final SendbirdException e);
    }

    public interface ConfirmEndOfChatHandler {
        void onResult(final Ticket ticket, final SendbirdException e);
    }

    /**
     * Internal callback for setChannelsToTickets. The error is null on success.
     */
    private interface SetChannelsToTicketsHandler {
        void onResult(final SendbirdException e);
    }
}
