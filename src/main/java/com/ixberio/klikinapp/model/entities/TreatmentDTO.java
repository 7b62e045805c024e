package com.ixberio.klikinapp.model.entities;

/**
 * What a service booking books: the service and the resource (professional) that performs it.
 */
public class TreatmentDTO {

    private ServiceDTO service;
    private ResourceDTO resource;

    public TreatmentDTO() {
    }

    public ServiceDTO getService() {
        return service;
    }

    public ResourceDTO getResource() {
        return resource;
    }

    public void setService(ServiceDTO service) {
        this.service = service;
    }

    public void setResource(ResourceDTO resource) {
        this.resource = resource;
    }
}
