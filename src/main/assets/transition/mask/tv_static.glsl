precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float n = rand(texCoord * resolution + vec2(progress * 100.0, 0.0));
    float amount = 1.0 - abs(progress - 0.5) * 2.0;
    vec4 image = progress < 0.5 ? a : b;
    gl_FragColor = mix(image, vec4(vec3(n), 1.0), step(0.2, amount));
}
