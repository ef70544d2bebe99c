// Stand-in for AndEngine's IEntity: the type that entities and entity loaders share.
package org.andengine.entity;

public interface IEntity {
}
