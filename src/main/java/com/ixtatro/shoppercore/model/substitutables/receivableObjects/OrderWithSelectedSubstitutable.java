/*
 * Declares a Realm-managed object type that has no fields of its own.
 */
package com.ixtatro.shoppercore.model.substitutables.receivableObjects;

import io.realm.RealmObject;

public class OrderWithSelectedSubstitutable extends RealmObject {
}
